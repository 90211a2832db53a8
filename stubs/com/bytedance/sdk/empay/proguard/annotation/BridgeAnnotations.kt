package com.bytedance.sdk.empay.proguard.annotation

/**
 * Stand-ins for the TTCJPay SDK's JS-bridge annotations: a module method's bridge name and access,
 * the names of its parameters, and the parameter that takes the bridge context.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class BridgeMethod(val name: String, val access: String = "private")

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class BridgeParamName(val name: String)

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class BridgeArgument

/** The bridge methods a module class declares. */
object BridgeAnnotations {
    class MethodInfo(@JvmField val method: java.lang.reflect.Method, @JvmField val b: String, @JvmField val access: String)

    class ModuleInfo(private val methods: List<MethodInfo>) {
        fun a(): List<MethodInfo> = methods
    }

    @JvmStatic
    fun getModuleInfo(type: Class<*>): ModuleInfo? {
        val methods = type.methods.mapNotNull { m ->
            m.getAnnotation(BridgeMethod::class.java)?.let { MethodInfo(m, it.name, it.access) }
        }
        return if (methods.isEmpty()) null else ModuleInfo(methods)
    }
}
