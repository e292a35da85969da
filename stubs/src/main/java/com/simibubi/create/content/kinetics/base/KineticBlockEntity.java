// Stand-in for Create's KineticBlockEntity.
package com.simibubi.create.content.kinetics.base;

import com.simibubi.create.content.kinetics.KineticNetwork;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;

public class KineticBlockEntity extends BlockEntity {
    protected float lastStressApplied;
    /** The last client update sent (in the game, the block update packet). */
    public CompoundTag lastUpdate;
    private final float stressImpact;
    private float speed;
    private KineticNetwork network;

    public KineticBlockEntity(BlockPos pos, float stressImpact, float speed) {
        super(pos);
        this.stressImpact = stressImpact;
        this.speed = speed;
    }

    public float getSpeed() { return speed; }

    public float calculateStressApplied() {
        lastStressApplied = stressImpact;
        return stressImpact;
    }

    public boolean hasNetwork() { return network != null; }

    public KineticNetwork getOrCreateNetwork() {
        if (network == null) joinNetwork(new KineticNetwork());
        return network;
    }

    public void joinNetwork(KineticNetwork network) {
        this.network = network;
        network.add(this);
    }

    /**
     * Empty here, whereas Create's KineticBlockEntity does its per-tick work in this method.
     */
    public void tick() {
    }

    public void write(CompoundTag tag, boolean clientPacket) { tag.m_128350_("Speed", speed); }

    public void read(CompoundTag tag, boolean clientPacket) { speed = tag.m_128457_("Speed"); }

    public void sendData() {
        CompoundTag tag = new CompoundTag();
        write(tag, true);
        lastUpdate = tag;
    }
}
