// Stand-in for the Datadog Android SDK v1 site enum (com.datadog.android.DatadogSite).
package com.datadog.android

enum class DatadogSite(val intakeHostName: String) {
    US1("datadoghq.com"),
    US3("us3.datadoghq.com"),
    US5("us5.datadoghq.com"),
    EU1("datadoghq.eu")
}
