// Stand-in for Minecraft's ServerLevel: ticks its contents and posts Forge's events.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

public class ServerLevel extends Level {
    private final List<Entity> entities = new ArrayList<>();
    public int particles;

    public ServerLevel() {
        super(false);
    }

    public void addEntity(Entity entity, boolean loadedFromDisk) {
        entities.add(entity);
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this, loadedFromDisk));
    }

    /**
     * Only adds count to a tally; Minecraft sends the particles to players nearby.
     */
    public void sendParticles(String type, double x, double y, double z, int count) { particles += count; }

    public void tick() {
        gameTime++;
        for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
            if (!blockEntity.m_58901_()) blockEntity.tick();
        }
        for (Entity entity : List.copyOf(entities)) {
            if (!(entity instanceof LivingEntity living) || !living.m_6084_()) continue;
            if (living instanceof Player player) {
                MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            }
            MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(living));
            // Only the tick counter advances; the entity's own tick is not run, unlike Minecraft.
            living.f_19797_++;
            if (living instanceof Player player) {
                MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
            }
            if (living instanceof ServerPlayer player) player.tickMenu();
        }
    }
}
