// Stand-in for Mixin's @Mixin: the classes a mixin class targets.
package org.spongepowered.asm.mixin;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
public @interface Mixin {
    Class<?>[] value() default {};
}
