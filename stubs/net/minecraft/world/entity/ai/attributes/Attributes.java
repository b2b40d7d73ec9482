// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    /** attack damage */
    public static final Attribute f_22281_ = new Attribute("attack_damage", 1.0);
}
