// Stand-in for Mixin's CallbackInfoReturnable: lets a handler set the target method's return value.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfoReturnable<R> {
    private R value;
    private boolean set, cancelled;

    /**
     * Mixin throws here unless the injection is cancellable.
     */
    public void setReturnValue(R value) {
        this.value = value;
        set = cancelled = true;
    }

    public R getReturnValue() { return value; }
    public boolean isReturnValueSet() { return set; }
    public void cancel() { cancelled = true; }
    public boolean isCancelled() { return cancelled; }
}
