// Stand-in for Forge's LazyOptional.
package net.minecraftforge.common.util;

import java.util.NoSuchElementException;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public final class LazyOptional<T> {
    private final Supplier<? extends T> supplier;
    private T value;

    private LazyOptional(Supplier<? extends T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) { return new LazyOptional<>(supplier); }
    public static <T> LazyOptional<T> empty() { return new LazyOptional<>(null); }

    private T resolve() {
        // A null from the supplier just reads as absent and is asked again on each call; the game
        // throws IllegalStateException for it.
        if (value == null && supplier != null) value = supplier.get();
        return value;
    }

    public boolean isPresent() { return resolve() != null; }
    public <U> LazyOptional<U> map(Function<? super T, ? extends U> mapper) {
        return isPresent() ? of(() -> mapper.apply(resolve())) : empty();
    }
    public T orElse(T other) { return isPresent() ? resolve() : other; }
    public void ifPresent(Consumer<? super T> consumer) { if (isPresent()) consumer.accept(resolve()); }

    public T orElseThrow() {
        if (!isPresent()) throw new NoSuchElementException("No value present");
        return resolve();
    }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
}
