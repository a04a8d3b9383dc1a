// Stand-in for GeckoLib's RawAnimation: a chain of named animations.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class RawAnimation {
    private final List<String> stages = new ArrayList<>();

    public static RawAnimation begin() { return new RawAnimation(); }

    /**
     * Loop type is dropped; GeckoLib keeps it per stage.
     */
    public RawAnimation then(String animationName, Animation.LoopType loopType) {
        stages.add(animationName);
        return this;
    }

    @Override
    public String toString() { return stages.stream().collect(Collectors.joining(" -> ")); }
}
