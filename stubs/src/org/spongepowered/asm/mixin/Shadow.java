// Stand-in for Mixin's @Shadow: a field that stands for the target's field of the same name.
package org.spongepowered.asm.mixin;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME) @Target({ ElementType.FIELD, ElementType.METHOD })
public @interface Shadow {}
