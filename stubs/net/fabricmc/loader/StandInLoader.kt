// Stand-in for Fabric Loader: applies the mod's mixins with the real Mixin library, then calls its entrypoint.
package net.fabricmc.loader

import com.dorrevex.client.CustomFontFixClient
import com.llamalad7.mixinextras.MixinExtrasBootstrap
import net.bytebuddy.agent.ByteBuddyAgent
import org.objectweb.asm.ClassReader
import org.objectweb.asm.tree.ClassNode
import org.spongepowered.asm.launch.MixinBootstrap
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual
import org.spongepowered.asm.mixin.MixinEnvironment
import org.spongepowered.asm.mixin.Mixins
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory
import org.spongepowered.asm.service.IClassBytecodeProvider
import org.spongepowered.asm.service.IGlobalPropertyService
import org.spongepowered.asm.service.IPropertyKey
import org.spongepowered.asm.service.MixinService
import org.spongepowered.asm.service.MixinServiceAbstract
import java.lang.instrument.ClassFileTransformer
import java.security.ProtectionDomain

class StandInLoader : MixinServiceAbstract(), IClassBytecodeProvider, IGlobalPropertyService {
    private val properties = HashMap<String, Any?>()

    override fun getName() = "StandInLoader"
    override fun isValid() = true
    override fun getInitialPhase() = MixinEnvironment.Phase.DEFAULT
    override fun getClassProvider() = null
    override fun getBytecodeProvider() = this
    override fun getTransformerProvider() = null
    override fun getClassTracker() = null
    override fun getAuditTrail() = null
    override fun getPlatformAgents() = emptyList<String>()
    override fun getPrimaryContainer() = ContainerHandleVirtual(name)
    override fun getResourceAsStream(name: String) = javaClass.classLoader.getResourceAsStream(name)

    override fun getClassNode(name: String) = getClassNode(name, true)
    override fun getClassNode(name: String, runTransformers: Boolean) = getClassNode(name, runTransformers, 0)
    /**
     * Reads the unmodified class file from the classpath and ignores runTransformers. Fabric
     * Loader's Mixin service can return transformed bytes instead.
     */
    override fun getClassNode(name: String, runTransformers: Boolean, readerFlags: Int) = ClassNode().also {
        ClassReader(getResourceAsStream(name.replace('.', '/') + ".class")).accept(it, readerFlags)
    }

    override fun resolveKey(name: String) = object : IPropertyKey { override fun toString() = name }
    override fun <T> getProperty(key: IPropertyKey) = properties[key.toString()] as T
    override fun setProperty(key: IPropertyKey, value: Any?) { properties[key.toString()] = value }
    override fun <T> getProperty(key: IPropertyKey, defaultValue: T) = properties.getOrDefault(key.toString(), defaultValue) as T
    override fun getPropertyString(key: IPropertyKey, defaultValue: String) = getProperty<Any>(key, defaultValue).toString()

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            System.setProperty("mixin.service", StandInLoader::class.java.name)
            MixinBootstrap.init()
            MixinEnvironment.getDefaultEnvironment().side = MixinEnvironment.Side.CLIENT
            Mixins.addConfiguration("customfontfix.mixins.json")
            val transformer = (MixinService.getService() as StandInLoader).getInternal(IMixinTransformerFactory::class.java).createTransformer()
            MixinExtrasBootstrap.init()
            // Classes loaded before this transformer is registered are not changed.
            ByteBuddyAgent.install().addTransformer(object : ClassFileTransformer {
                override fun transform(loader: ClassLoader?, name: String, type: Class<*>?, domain: ProtectionDomain?, bytes: ByteArray) =
                    transformer.transformClassBytes(name, name.replace('/', '.'), bytes)
            })
            // Creates the client entrypoint and calls it directly, where Fabric Loader finds
            // entrypoints through the mod's metadata.
            CustomFontFixClient().onInitializeClient()
        }
    }
}
