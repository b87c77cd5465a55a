/*
 * Replaces the map creator that play-services-maps looks up with a dynamic proxy, so the app's map
 * views get working objects without the device's map module. Every interface it hands out is a
 * proxy answered by one function. That function matches a call by method name, then by return and
 * argument types, and otherwise falls back to a default for the return type. The camera and the
 * listeners live in this object, so they carry over between maps within one process. Each proxy
 * also keeps its own property map for setters and getters.
 */
package com.obdalio.startup

import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * Stand-in for the device's Google Play services map module (a host): installed as play-services-maps' map creator, it
 * hands the app a map that is ready at once, keeps its camera, markers and listeners, moves the camera at once and
 * answers every other call with nothing. It draws an empty frame.
 */
object MapsHost {

    /**
     * Shared camera, starting at a fixed point at zoom 12; camera moves replace it and
     * getCameraPosition returns it.
     */
    private var camera = CameraPosition(LatLng(52.1, 5.1), 12f, 0f, 0f)
    /**
     * Listeners keyed by setter name, each with its interface type, so a camera move can call the
     * idle listener; a later setter with the same name replaces the entry, and a null argument
     * leaves it as it is.
     */
    private val listeners = mutableMapOf<String, Pair<Any, Class<*>>>()

    fun install() {
        // Sets a static field of a play-services-maps internal class to a proxy of the creator
        // interface; lookups of the creator after this call get the proxy.
        val creatorType = Class.forName("com.google.android.gms.maps.internal.zzf")
        Class.forName("com.google.android.gms.maps.internal.zzcc").getDeclaredField("zzc")
            .apply { isAccessible = true }.set(null, stand(creatorType))
    }

    /**
     * Each proxy gets its own property map unless one is passed in; calls with no arguments get an
     * empty array, so answer never sees null args.
     */
    private fun stand(type: Class<*>, props: MutableMap<String, Any?> = mutableMapOf()): Any =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args -> answer(proxy, method, (args ?: arrayOf<Any?>()) as Array<Any?>, props) }

    private fun answer(proxy: Any, m: Method, args: Array<Any?>, props: MutableMap<String, Any?>): Any? {
        val name = m.name
        val type = m.returnType
        when {
            // as on a device, the map is handed over later, from the main thread's queue
            name == "getMapAsync" -> return Handler(Looper.getMainLooper()).post {
                // The callback is called with a new map delegate proxy, which starts with an empty
                // property map.
                call(args[0]!!, m.parameterTypes[0], stand(Class.forName("com.google.android.gms.maps.internal.IGoogleMapDelegate")))
            }.let { null }
            // Unwraps the inflater it is given and returns an empty FrameLayout in that inflater's
            // context, wrapped as the caller expects.
            name == "onCreateView" -> return ObjectWrapper.wrap(FrameLayout((ObjectWrapper.unwrap(args[0] as IObjectWrapper) as LayoutInflater).context))
            name == "equalsRemote" -> return proxy === args[0]
            // Identity hash codes and identity equality keep each proxy distinct, so proxies can
            // serve as map keys.
            name == "hashCodeRemote" || name == "hashCode" -> return System.identityHashCode(proxy)
            name == "equals" -> return proxy === args[0]
            name == "toString" -> return "MapsHost.${m.declaringClass.simpleName}"
            // Camera updates are carried as wrapped CameraPositions with tilt and bearing 0; for
            // example, newLatLng(p) at zoom 12 gives target p at zoom 12.
            name.startsWith("newLatLngZoom") -> return ObjectWrapper.wrap(CameraPosition(args[0] as LatLng, args[1] as Float, 0f, 0f))
            name == "newLatLng" -> return ObjectWrapper.wrap(CameraPosition(args[0] as LatLng, camera.zoom, 0f, 0f))
            name == "newCameraPosition" -> return ObjectWrapper.wrap(args[0] as CameraPosition)
            // Bounds become their centre at the current zoom; any padding or size arguments are
            // ignored.
            name.startsWith("newLatLngBounds") -> return ObjectWrapper.wrap(CameraPosition((args[0] as LatLngBounds).center, camera.zoom, 0f, 0f))
            name.startsWith("moveCamera") || name.startsWith("animateCamera") -> {
                (ObjectWrapper.unwrap(args[0] as IObjectWrapper) as? CameraPosition)?.let { camera = it }
                args.lastOrNull()?.takeIf { name.endsWith("Callback") }?.let { m.parameterTypes.last().getMethod("zzb").invoke(it) } // onFinish
                listeners["setOnCameraIdleListener"]?.let { (l, t) -> call(l, t) }
                return null
            }
            name == "getCameraPosition" -> return camera
            name == "getVisibleRegion" -> {
                // Half-width of the visible square in degrees, 180 / 2^zoom: at zoom 12 that is
                // 180 / 4096, about 0.044 degrees on each side of the target.
                val d = 180.0 / Math.pow(2.0, camera.zoom.toDouble())
                val t = camera.target
                val ne = LatLng(t.latitude + d, t.longitude + d); val sw = LatLng(t.latitude - d, t.longitude - d)
                // Corners in the order near-left, near-right, far-left, far-right, with bounds
                // from south-west to north-east.
                return VisibleRegion(LatLng(sw.latitude, sw.longitude), LatLng(sw.latitude, ne.longitude),
                    LatLng(ne.latitude, sw.longitude), ne, LatLngBounds(sw, ne))
            }
            // Every screen point maps to the camera target, and every position maps to the
            // screen's origin.
            name == "fromScreenLocation" -> return camera.target
            name.startsWith("toScreenLocation") -> return ObjectWrapper.wrap(Point(0, 0))
            name == "getMaxZoomLevel" -> return 21f
            name == "getMinZoomLevel" -> return 2f
            // Each marker is a proxy of its own whose property map starts with the position from
            // the marker options.
            name == "addMarker" -> return stand(type, mutableMapOf("Position" to (args[0] as com.google.android.gms.maps.model.MarkerOptions).position))
            // the marker delegate's getPosition/setPosition go by obfuscated names (zzj/zzw): known by their types
            type == LatLng::class.java && args.isEmpty() -> return props["Position"]
            type == Void.TYPE && args.size == 1 && args[0] is LatLng -> return null.also { props["Position"] = args[0] }
            // Any other one-argument setter stores its value under its name without the set
            // prefix, so the matching getter returns it; setters with a return value fall through
            // to the default answer.
            name.startsWith("set") && args.size == 1 -> { if (name.endsWith("Listener") && args[0] != null) listeners[name] = args[0]!! to m.parameterTypes[0]; props[name.removePrefix("set")] = args[0]; if (type == Void.TYPE) return null }
            name.startsWith("get") && args.isEmpty() && props.containsKey(name.removePrefix("get")) -> return props[name.removePrefix("get")]
        }
        return when {
            // Defaults by return type: nothing, false, zero, a name unique to the proxy, an empty
            // wrapper, or a new proxy for binder interfaces; any other type gets null.
            type == Void.TYPE -> null
            type == java.lang.Boolean.TYPE -> false
            type == java.lang.Float.TYPE -> 0f
            type == Integer.TYPE -> 0
            type == java.lang.Double.TYPE -> 0.0
            type == String::class.java -> "m${System.identityHashCode(proxy)}"
            type == IObjectWrapper::class.java -> ObjectWrapper.wrap(Any())
            type.isInterface && android.os.IInterface::class.java.isAssignableFrom(type) -> stand(type)
            else -> null
        }
    }

    /** Calls the one method of a callback interface the map was handed. */
    private fun call(callback: Any, type: Class<*>, vararg args: Any?) =
        type.declaredMethods.first { it.parameterCount == args.size }.invoke(callback, *args).let { null }
}
