/*
 * Client screen for the tool advancement menu. It paints its own panel and slot frames, shows the
 * affinities, the next realm's costs and a status line, and has two buttons that send ids 0 and 1
 * to the menu. Button enabled flags follow the menu's infusionState and upgradeState, where 0
 * means allowed. They are refreshed at init, on each container tick and each frame, so they follow
 * synced state changes. Input slot 0 is read as the tool and slot 2 as the metal.
 */
package com.selvevo.tweaks.client;

import com.selvevo.tweaks.inventory.ToolAdvancementMenu;
import com.selvevo.tweaks.progression.ScalingAffinity;
import com.selvevo.tweaks.progression.ToolRealmEvents;
import com.selvevo.tweaks.progression.ToolRealmRules;
import com.xiaoxiang.cultivation.cultivation.realm.Realm;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public final class ToolAdvancementScreen extends AbstractContainerScreen<ToolAdvancementMenu> {

    private Button infuse;
    private Button advance;
    private static final int PAPER = 0xFFF1E6CA;
    private static final int INK = 0xFF302D30;
    private static final int GOLD = 0xFFD7AE58;

    /**
     * The panel is 260 by 238, and the inventory label sits at 48,142, lined up with the player
     * grid drawn from x 48.
     */
    public ToolAdvancementScreen(ToolAdvancementMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        f_97726_ = 260;
        f_97727_ = 238;
        f_97730_ = 48;
        f_97731_ = 142;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Both buttons are 74 by 20 in the right column, 24 pixels apart, positioned relative to
        // the panel's corner.
        infuse = m_142416_(Button.m_253074_(Component.m_237115_("screen.selvevo_tweaks.infuse"),
                button -> send(0)).m_252987_(f_97735_ + 177, f_97736_ + 32, 74, 20).m_253136_());
        advance = m_142416_(Button.m_253074_(Component.m_237115_("screen.selvevo_tweaks.advance"),
                button -> send(1)).m_252987_(f_97735_ + 177, f_97736_ + 56, 74, 20).m_253136_());
        buttons();
    }

    /**
     * Sends the id together with this menu's container id. Nothing is sent while the client or its
     * game mode is absent.
     */
    private void send(int id) {
        if (f_96541_ != null && f_96541_.f_91072_ != null) {
            f_96541_.f_91072_.m_105208_(f_97732_.f_38840_, id);
        }
    }

    /**
     * Skips a button that has not been created yet.
     */
    private void buttons() {
        if (infuse != null) infuse.f_93623_ = f_97732_.infusionState() == 0;
        if (advance != null) advance.f_93623_ = f_97732_.upgradeState() == 0;
    }

    @Override
    protected void m_181908_() {
        super.m_181908_();
        buttons();
    }

    /**
     * A 2-pixel gold border around a paper fill, with a 1-pixel ink rule under the title. Input
     * frames sit at x 26, 76 and 126; the 3 by 9 inventory starts at y 154 and the hotbar row sits
     * at y 212.
     */
    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        int x = f_97735_;
        int y = f_97736_;
        graphics.m_280509_(x, y, x + 260, y + 238, GOLD);
        graphics.m_280509_(x + 2, y + 2, x + 258, y + 236, PAPER);
        graphics.m_280509_(x + 8, y + 20, x + 252, y + 21, INK);
        for (int slot : new int[] {26, 76, 126}) {
            slot(graphics, x + slot, y + 40);
        }
        for (int row = 0; row < 3; row++) for (int col = 0; col < 9; col++) {
            slot(graphics, x + 48 + col * 18, y + 154 + row * 18);
        }
        for (int col = 0; col < 9; col++) slot(graphics, x + 48 + col * 18, y + 212);
    }

    /**
     * An 18 by 18 dark frame with a 16 by 16 fill, offset by one so an item drawn at x,y sits
     * inside it.
     */
    private static void slot(GuiGraphics g, int x, int y) {
        g.m_280509_(x - 1, y - 1, x + 17, y + 17, 0xFF655D50);
        g.m_280509_(x, y, x + 16, y + 16, 0xFFBCAE90);
    }

    /**
     * Cuts the plain string to 244 pixels, which is the panel width minus two 8-pixel margins, so
     * styling from the component is dropped.
     */
    private void line(GuiGraphics g, Component text, int x, int y, int color) {
        g.m_280056_(f_96547_, f_96547_.m_92834_(text.getString(), 244), x, y, color, false);
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        line(graphics, f_96539_, 8, 8, INK);
        line(graphics, Component.m_237115_("screen.selvevo_tweaks.tool"), 14, 26, INK);
        line(graphics, Component.m_237115_("screen.selvevo_tweaks.core"), 76, 26, INK);
        line(graphics, Component.m_237115_("screen.selvevo_tweaks.metal"), 126, 26, INK);
        ScalingAffinity metal = ScalingAffinity.ofMetal(f_97732_.inputs().m_8020_(2));
        ScalingAffinity tool = ScalingAffinity.ofTool(f_97732_.inputs().m_8020_(0));
        line(graphics, Component.m_237110_("screen.selvevo_tweaks.metal_affinity", metal.displayName()), 8, 66, INK);
        line(graphics, Component.m_237110_("progression.selvevo_tweaks.affinity", tool.displayName()), 8, 83, INK);
        // The next tier is capped at 10. A tool at tier 3 shows realm 4 and tier 4's use level and
        // Qi cost, while a tool at 10 shows 10 again.
        int nextTier = Math.min(10, f_97732_.toolTier() + 1);
        line(graphics, Component.m_237110_("screen.selvevo_tweaks.next", Realm.values()[nextTier].displayName()), 8, 94, INK);
        line(graphics, Component.m_237110_("screen.selvevo_tweaks.cost", ToolRealmRules.requiredUseLevel(nextTier),
                ToolRealmRules.qiCost(nextTier)), 8, 105, INK);
        line(graphics, Component.m_237110_("screen.selvevo_tweaks.infusion_cost", ToolRealmEvents.INFUSION_QI), 8, 116, INK);
        // The infusion reason is shown only when the tool has no affinity and infusion is blocked;
        // otherwise the upgrade reason is shown. An empty reason shows the ready key in green, and
        // any other reason becomes a key suffix shown in red.
        var reason = ToolAdvancementMenu.reason(tool == ScalingAffinity.NONE && f_97732_.infusionState() != 0
                ? f_97732_.infusionState() : f_97732_.upgradeState());
        line(graphics, Component.m_237115_("screen.selvevo_tweaks.state." + (reason.isEmpty() ? "ready" : reason)),
                8, 127, reason.isEmpty() ? 0xFF36744A : 0xFF9B3933);
        line(graphics, this.f_169604_, 48, 142, INK);
    }

    /**
     * Buttons are refreshed before the inherited render draws them. Tooltips are drawn last, so
     * they appear above everything else.
     */
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        buttons();
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        this.m_280072_(graphics, mouseX, mouseY);
    }
}
