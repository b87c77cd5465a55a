// Stand-in for the Datadog Android SDK v1 OpenTracing tracer (com.datadog.android.tracing.AndroidTracer).
package com.datadog.android.tracing

import io.opentracing.Tracer
import io.opentracing.noop.NoopTracerFactory

/** An OpenTracing tracer whose spans go nowhere (OpenTracing's no-op tracer does the work). */
class AndroidTracer private constructor(delegate: Tracer) : Tracer by delegate {

    class Builder {
        fun build(): AndroidTracer = AndroidTracer(NoopTracerFactory.create())
    }
}
