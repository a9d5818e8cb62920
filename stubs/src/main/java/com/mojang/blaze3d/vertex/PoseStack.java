// Minecraft stand-in: what is drawn under this pose stack is recorded in log.
package com.mojang.blaze3d.vertex;

import java.util.*;

public class PoseStack {
    public final List<String> log = new ArrayList<>();

    public void m_85836_() { }
    public void m_85849_() { }
}
