// Stand-in for Minecraft's Attributes, with the game's default values.
package net.minecraft.world.entity.ai.attributes;

import java.util.List;

public final class Attributes {
    /**
     * Unlike the game's ranged attributes (max health spans 1 to 1024), none carries bounds here.
     */
    public static final Attribute MAX_HEALTH = new Attribute("generic.max_health", 20D);
    public static final Attribute ATTACK_DAMAGE = new Attribute("generic.attack_damage", 2D);
    public static final Attribute f_22283_ = new Attribute("generic.attack_speed", 4D);
    public static final Attribute f_22284_ = new Attribute("generic.armor", 0D);
    public static final Attribute f_22278_ = new Attribute("generic.knockback_resistance", 0D);
    public static final List<Attribute> ALL = List.of(MAX_HEALTH, ATTACK_DAMAGE, f_22283_, f_22284_, f_22278_);

    private Attributes() {
    }
}
