// Stand-in for Minecraft's SignRenderState.
package net.minecraft.client.renderer.blockentity.state

class SignRenderState
