// GeckoLib 4 stand-in.
package software.bernie.geckolib.core.animatable;

public interface GeoAnimatable {
}
