// Vehicle mod stand-in.
package com.atsuishio.superbwarfare.tools;

public class ParticleTool {
    public enum ParticleType {
        SMALL
    }
}
