// Stand-in for Minecraft's PoseStack: a stack of depths.
package com.mojang.blaze3d.vertex

class PoseStack {
    private val depths = ArrayDeque(listOf(0f))

    fun pushPose() = depths.addLast(depths.last())

    fun popPose() = depths.removeLast()

    fun translate(x: Float, y: Float, z: Float) = depths.addLast(depths.removeLast() + z)

    fun depth() = depths.last()
}
