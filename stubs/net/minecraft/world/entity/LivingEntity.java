// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private float health = 20;
    private ItemStack mainHand = ItemStack.EMPTY;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<Attribute, Double> attributes = new HashMap<>();

    public LivingEntity(Level level, double x, double y, double z) {
        super(level, x, y, z);
    }

    public float getHealth() {
        return health;
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return effects.values();
    }

    public void setAttribute(Attribute attribute, double value) {
        attributes.put(attribute, value);
    }

    public void setItemInHand(ItemStack stack) {
        mainHand = stack;
    }

    /** hurt */
    public boolean m_6469_(DamageSource source, float amount) {
        // Minecraft's hurt also applies armor, invulnerability ticks and events; here the amount
        // comes straight off health.
        health = Math.max(0, health - amount);
        return true;
    }

    /** addEffect: replaces the effect's earlier instance. */
    public boolean m_7292_(MobEffectInstance effect) {
        // Minecraft updates an existing instance instead of always replacing it.
        effects.put(effect.effect(), effect);
        return true;
    }

    /** getMainHandItem */
    public ItemStack m_21205_() {
        return mainHand;
    }

    /** getAttributeValue */
    public double m_21133_(Attribute attribute) {
        return attributes.getOrDefault(attribute, attribute.defaultValue());
    }
}
