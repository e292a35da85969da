// Stand-in for Forge's ICapabilityProvider.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.common.util.LazyOptional;

public interface ICapabilityProvider {
    <T> LazyOptional<T> getCapability(Capability<T> capability);

    /** A provider holding one instance of one capability, as mods write by hand in the game. */
    static <C> ICapabilityProvider of(Capability<C> held, C instance) {
        return new ICapabilityProvider() {
            @Override public <T> LazyOptional<T> getCapability(Capability<T> capability) {
                return capability == held ? LazyOptional.of(() -> instance).cast() : LazyOptional.empty();
            }
        };
    }
}
