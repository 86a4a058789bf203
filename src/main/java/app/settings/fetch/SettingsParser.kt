/*
 * Implements several unrelated interfaces, and most of its members return constants or do nothing.
 * The working parts are parseSettings, which turns a settings JSON object into SettingsData with
 * defaults and an expiry time, and checkAvailability, which compares local and remote module
 * versions. create and close form a pair: close shuts down the executor pool that create builds.
 * The companion object lazily allocates one shared float table and logs conversion events. kind
 * affects only toString.
 */
package app.settings.fetch

import android.content.Context
import android.os.SystemClock

import androidx.camera.core.impl.A0

import buffers.SampleBuffer

import camera.ZslHandler

import com.google.common.base.P_2

import config.AppSettings
import config.SettingsData

import conversion.ConversionStatus

import events.ConversionEvent

import features.FeatureFlags

import geometry.TableCache

import imaging.FrameImage

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import layout.DensityInfo
import layout.Direction

import loader.ModulePolicy
import loader.ModuleVersions

import logging.LogSettings

import media.FormatSlot

import org.json.JSONException
import org.json.JSONObject

import pools.ResourceFactory

import rpc.RpcUtil
import rpc.SharedResource

import selection.ModuleSelection

import session.SessionLimits

import shapes.RectOutline
import shapes.ShapeOutline
import shapes.ShapeSpec

import source.SampleSource

import time.TimeSource

import util.RectMath

class SettingsParser(@JvmField val kind: Int) :
    SettingsReader,
    ShapeSpec,
    TimeSource,
    SampleSource,
    ResourceFactory,
    SharedResource,
    ZslHandler,
    ModulePolicy {

    companion object {
        // Lazily allocated table shared by all callers.
        @JvmStatic
        fun sharedTable(): FloatArray {
            // The table is built once and stored in TableCache.floats. Later calls return the same
            // zero-filled array of 91 entries.
            val cached = TableCache.floats
            if (cached != null) {
                return cached
            }
            val table = FloatArray(91)
            TableCache.floats = table
            return table
        }

        @JvmStatic
        fun logConversion(status: ConversionStatus, event: ConversionEvent?) {
            val logger = LogSettings.logger
            // A null event still gets logged, with "null" shown for its name.
            logger.log("Conversion name = " + event?.name + ": status = " + status + "; event = " + event)
        }
    }

    override fun isReady(): Boolean {
        return true
    }

    override fun addConfig(config: A0) {
    }

    override fun isDisabledByUseCaseConfig(): Boolean {
        return false
    }

    override fun isDisabledByFlashMode(): Boolean {
        return false
    }

    override fun create(): Any {
        // Each call builds a new cached pool whose threads are named by the given pattern. close
        // is expected to shut it down.
        return Executors.newCachedThreadPool(RpcUtil.threadFactory("grpc-okhttp-%d"))
    }

    override fun setDisabledByUseCaseConfig(disabled: Boolean) {
    }

    override fun setState(image: FrameImage?): Boolean {
        return false
    }

    override fun getTime(): Long {
        // Uses a clock that counts from boot, so changing the wall clock does not affect it.
        return SystemClock.elapsedRealtime()
    }

    override fun setDisabledByFlashMode(disabled: Boolean) {
    }

    override fun maybeThrowError() {
    }

    override fun skipData(positionUs: Long): Int {
        return 0
    }

    override fun getCurrentState(): FrameImage? {
        return null
    }

    @Throws(JSONException::class)
    override fun parseSettings(source: P_2, json: JSONObject): SettingsData {
        // Several values are read only for validation. getString and getJSONObject throw
        // JSONException when a key is missing, and their results are discarded.
        json.optInt("settings_version", 0)
        val cacheDuration = json.optInt("cache_duration", 3600)
        val appJson = json.getJSONObject("app")
        appJson.getString("status")
        appJson.getString("url")
        appJson.getString("reports_url")
        appJson.getString("ndk_reports_url")
        appJson.optBoolean("update_required", false)
        val appSettings = AppSettings()
        val maxCustomExceptionEvents = json.getJSONObject("session").optInt("max_custom_exception_events", 8)
        // Only the custom-exception limit comes from JSON, with a default of 8. The other two
        // arguments are fixed.
        val sessionLimits = SessionLimits(maxCustomExceptionEvents, 6, 0.toByte())
        val featuresJson = json.getJSONObject("features")
        val collectReports = featuresJson.optBoolean("collect_reports", true)
        val collectAnrs = featuresJson.optBoolean("collect_anrs", false)
        val featureFlags = FeatureFlags(collectReports, collectAnrs)

        // If expires_at is missing, the expiry is now plus cache_duration seconds, computed as a
        // Long. The default of 3600 adds 3_600_000 ms.
        val expiresAt = if (json.has("expires_at")) json.optLong("expires_at")
        else System.currentTimeMillis() + (cacheDuration * 1_000L)
        return SettingsData(expiresAt, appSettings, sessionLimits, featureFlags)

    }

    override fun readSample(formatSlot: FormatSlot, buffer: SampleBuffer, flags: Int): Int {
        // Every read sets buffer flags to 4 and returns -4, whatever the slot or the requested
        // flags.
        buffer.flags = 4
        return -4
    }

    override fun checkAvailability(context: Context, moduleId: String, versions: ModuleVersions): ModuleSelection {
        val selection = ModuleSelection()
        val localVersion = versions.getLocalVersion(context, moduleId)
        selection.localVersion = localVersion
        var choice = 1
        var comparedLocal = 0
        val remoteVersion: Int
        // A missing local version (0) queries the remote version with true, and a present one
        // queries it with false.
        if (localVersion != 0) {
            remoteVersion = versions.getRemoteVersion(context, moduleId, false)
            selection.remoteVersion = remoteVersion
        } else {
            remoteVersion = versions.getRemoteVersion(context, moduleId, true)
            selection.remoteVersion = remoteVersion
        }
        val storedLocal = selection.localVersion
        if (storedLocal == 0) {
            // When both versions are 0, the selection is 0 and nothing is compared.
            if (remoteVersion == 0) {
                choice = 0
                selection.selection = choice
                return selection
            }
        } else {
            comparedLocal = storedLocal
        }
        // With a local version of 0, comparedLocal stays 0. For example, local 0 and remote 2
        // gives 1, local 3 and remote 5 gives 1, and local 5 and remote 3 gives -1.
        if (comparedLocal >= remoteVersion) {
            choice = -1
        }
        selection.selection = choice
        return selection
    }

    override fun close(instance: Any?) {
        (instance as ExecutorService).shutdown()
    }

    override fun createOutline(size: Long, direction: Direction, density: DensityInfo): ShapeOutline {
        // Direction and density are ignored. The outline is always a rectangle from 0 to size.
        return RectOutline(RectMath.rect(0L, size))
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 2 gets a fixed name, and every other kind uses the default Object text.
            2 -> "RectangleShape"
            else -> super.toString()
        }
    }
}
