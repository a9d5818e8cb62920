// Stand-in for Minecraft 1.20.1's Blaze3D.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
