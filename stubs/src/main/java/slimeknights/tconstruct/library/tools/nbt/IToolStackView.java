// Stand-in for Tinkers' IToolStackView.
package slimeknights.tconstruct.library.tools.nbt;

public interface IToolStackView {
    int getDamage();
    void setDamage(int damage);
    int getMaxDamage();
    boolean isBroken();
}
