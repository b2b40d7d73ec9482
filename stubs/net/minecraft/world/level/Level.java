// Stand-in for Minecraft, not its code.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public class Level {
    /** isClientSide */
    public final boolean f_46443_;
    public long gameTime;
    /** Particles added or sent so far. */
    public int particles;
    private final List<Entity> entities = new ArrayList<>();

    public Level(boolean clientSide) {
        f_46443_ = clientSide;
    }

    public void addFreshEntity(Entity entity) {
        entities.add(entity);
    }

    /** getGameTime */
    public long m_46467_() {
        return gameTime;
    }

    /** The entities of the class whose box meets the given box. */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return entities.stream().filter(type::isInstance).filter(e -> e.m_20191_().intersects(box)).map(type::cast).toList();
    }

    /** addParticle */
    public void m_7106_(Object particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        particles++;
    }
}
