// Stand-in for Forge's FMLClientSetupEvent.
package net.minecraftforge.fml.event.lifecycle;

import java.util.List;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
    private final List<Runnable> work;

    public FMLClientSetupEvent(List<Runnable> work) {
        this.work = work;
    }

    /**
     * Returns void; Forge's returns a CompletableFuture.
     */
    public void enqueueWork(Runnable task) { work.add(task); }
}
