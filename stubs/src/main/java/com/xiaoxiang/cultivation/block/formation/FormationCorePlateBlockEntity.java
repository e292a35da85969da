// Stand-in for Cultivation's formation core plate block entity.
package com.xiaoxiang.cultivation.block.formation;

import com.xiaoxiang.cultivation.cultivation.qi.field.IQiFieldEffect;
import com.xiaoxiang.cultivation.cultivation.qi.field.QiFieldRegistry;
import com.xiaoxiang.cultivation.cultivation.qi.formation.FormationType;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;

public class FormationCorePlateBlockEntity extends BlockEntity implements IQiFieldEffect {
    private final List<BlockPos> links = new ArrayList<>();
    private boolean active;
    /** The legacy active view: how far the core's field reaches. */
    private int activeRadius;
    private List<FormationSphere> compressed = List.of();

    public FormationCorePlateBlockEntity(BlockPos pos) {
        super(pos);
    }

    /** Links a flag, as a player does with the flag's item on the core. */
    public void linkFlag(BlockPos flag) {
        if (!links.contains(flag)) links.add(flag);
        syncLegacyActiveView();
    }

    public void setActive(boolean active) {
        this.active = active;
        syncLegacyActiveView();
    }

    public boolean isActive() { return active; }

    public List<FlagLinkView> getConnectedFlagViews() {
        List<FlagLinkView> views = new ArrayList<>();
        for (BlockPos pos : links) {
            if (m_58904_() != null && m_58904_().m_8055_(pos).m_60734_() instanceof FormationFlagBlock flag) {
                views.add(new FlagLinkView(pos, flag.formationType(), flag.radius()));
            }
        }
        return views;
    }

    /** While active: one sphere around the core per distinct radius of its flags of the type. */
    public List<FormationSphere> getActiveSpheres(FormationType type) {
        if (!active) return List.of();
        return getConnectedFlagViews().stream().filter(view -> view.type() == type).map(FlagLinkView::radius)
                .distinct().sorted().map(radius -> new FormationSphere(m_58899_(), radius)).toList();
    }

    public boolean hasActiveFormation(FormationType type) { return !getActiveSpheres(type).isEmpty(); }

    public void applyCraftingCompression(ServerLevel level) {
        compressed = getActiveSpheres(FormationType.CRAFTING);
    }

    public List<FormationSphere> compressedSpheres() { return compressed; }

    /** Refreshes the view the Qi field reads, after any change to links or activity. */
    public void syncLegacyActiveView() {
        activeRadius = 0;
        for (FormationType type : FormationType.values()) {
            for (FormationSphere sphere : getActiveSpheres(type)) activeRadius = Math.max(activeRadius, sphere.radius());
        }
        setChanged();
    }

    @Override public BlockPos fieldCenter() { return m_58899_(); }
    @Override public int fieldRadius() { return activeRadius; }

    @Override
    public void onLoad() {
        if (m_58904_() instanceof ServerLevel level) QiFieldRegistry.of(level).register(this);
    }

    @Override
    public void setRemoved() {
        super.setRemoved();
        QiFieldRegistry.of(m_58904_()).unregister(this);
    }

    @Override
    public void tick() {
        if (m_58904_() instanceof ServerLevel level) applyCraftingCompression(level);
    }

    public record FlagLinkView(BlockPos pos, FormationType type, int radius) {
    }

    public record FormationSphere(BlockPos center, int radius) {
        public boolean contains(BlockPos pos) {
            long x = pos.x() - center.x();
            long y = pos.y() - center.y();
            long z = pos.z() - center.z();
            return x * x + y * y + z * z <= (long) radius * radius;
        }
    }
}
