/*
 * One class acts in many unrelated roles: the constructor that builds an instance sets kind and
 * fills the untyped slots first, second and third with that role's state. Each method casts those
 * slots to the types its role expects, so a method called on a holder built for a different role
 * fails with a cast or null error. Roles include styled-attribute reading, billing logging,
 * lifecycle dispatch, view model lookup, a SystemIdInfo DAO, widget measurement, HTTPS settings
 * requests, two required-field builders, font loading and an auth continuation. Tree nodes (kind
 * 29) are made on demand by findOrCreateChild and forEachNode, each holding a key, a parent holder
 * and a TreeEntry, and they write structural changes back up through updateParentTree. The
 * companion fills the header and query maps that a kind 26 holder sends in executeGetRequest.
 */
package app.crashlytics

import adapters.CallbackAdapter
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.database.Cursor
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.k_2
import androidx.lifecycle.o0_2
import androidx.lifecycle.q0_2
import appcompatres.CompatResources
import appcore.AppInstance
import authmodel.AuthUser
import authmodel.CodeSettings
import authmodel.TokenResult
import callbacks.BoundCall
import callbacks.InvalidateCallback
import chunks.ChunkConsumer
import chunks.ChunkSource
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.ads.zzbdr
import com.google.android.gms.internal.ads.zzbds
import com.google.android.gms.internal.ads.zzhjb
import com.google.android.gms.internal.firebase_auth_api.zzads
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzbg
import com.google.android.gms.internal.play_billing.zzgh
import com.google.android.gms.internal.play_billing.zzgl
import com.google.android.gms.internal.play_billing.zzgy
import com.google.android.gms.internal.play_billing.zzhb
import com.google.android.gms.internal.play_billing.zzhe
import com.google.android.gms.internal.play_billing.zzhl
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import common.BillingLogger
import common.HttpResponse
import common.LoggingConfig
import common.LoggingState
import common.SettingsBuilder
import crashcommon.CommonUtils
import cursors.CursorUtil
import customtabs.TabsIntentBuilder
import dbpath.NodePath
import extras.EmptyExtras
import extras.Extras
import extras.MutableExtras
import factories.ProviderFactory
import fontres.FontResources
import fonts.FontCallback
import fontxml.FontXmlParser
import httpfactory.RequestFactory
import lifecyclekeys.ViewModelKeys
import logging.BillingLogTransport
import logging.Logger
import measure.WidgetMeasure
import measure.WidgetMeasurer
import platform.ComponentContext
import platform.Dependency
import priority.Priority
import registry.Registry
import room.CopyOpenHelper
import room.Database
import room.InsertionAdapter
import room.RoomQuery
import room.SharedStatement
import scheduling.ConfigValue
import serial.SerialExecutor
import settings.SettingsRequest
import snapshot.NodeKey
import solver.GoalRow
import solver.Variable
import sources.ListenerSource
import sqlite.OpenHelper
import sqlite.OpenHelperConfiguration
import sqlite.OpenHelperFactory
import taskexec.MainThreadExecutor
import taskexec.TaskExecutor
import threadchecks.ThreadMessages
import transport.BackendContext
import tree.Assertions
import tree.EntryVisitor
import tree.TreeEntry
import typeface.Typefaces
import widgets.LayoutWidget
import widgets.WidgetContainer
import workers.Workers
import workers.WorkersCompanion
import workmodel.DaoInsertionAdapter
import workmodel.DaoStatement
import workmodel.SystemIdInfo

import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLEncoder
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService

import javax.net.ssl.HttpsURLConnection

import org.json.JSONObject
import org.xmlpull.v1.XmlPullParserException

/**
 * Holder whose role depends on [kind]; [first], [second] and [third] keep that role's state.
 */
class MultiRoleHolder : OpenHelperFactory, TaskExecutor, BillingLogger, zzbdr,
    Dependency, Continuation<Any?, Any?>, ChunkConsumer {

    /**
     * Role tag set by every constructor; only toString branches on it, and the other methods rely
     * on the caller having built the right role.
     */
    @JvmField
    var kind: Int = 0

    /**
     * First role slot, e.g. a Context, url, Database, ViewModelStore, tree key or label list,
     * depending on kind.
     */
    @JvmField
    var first: Any? = null

    /**
     * Second role slot, e.g. a TypedArray, WidgetMeasure, Handler, factory, parent holder or
     * optional client info.
     */
    @JvmField
    var second: Any? = null

    /**
     * Third role slot, e.g. a TreeEntry, Logger, header map, transport, Priority or parent
     * container.
     */
    @JvmField
    var third: Any? = null

    /**
     * Picks default slot contents for kinds that need no arguments; kinds 12, 13 and 19 leave all
     * three slots null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            12 -> {}

            13 -> {}

            15 -> {
                // Three parallel lists used by addPair: labels in first, secondary values in
                // second and primary values in third.
                first = ArrayList<Any?>()
                second = ArrayList<Any?>()
                third = ArrayList<Any?>()
            }

            // A fresh root node: no key, no parent and an empty entry, so updateParentTree does
            // nothing on it and getNodePath returns the empty path.
            29 -> {
                first = null
                second = null
                third = TreeEntry()
            }

            19 -> {}

            20 -> first = Registry()

            else -> {
                // Any kind not listed gets empty lists from Collections.emptyList, which are
                // immutable, so adding through these slots throws UnsupportedOperationException.
                first = Collections.emptyList<Any?>()
                second = Collections.emptyList<Any?>()
            }
        }
    }

    /**
     * Valid only on tree holders, since it reads the TreeEntry in third.
     */
    val pendingValue: Any?
        get() = (third as TreeEntry).value

    /**
     * Parses the settings response body into a [JSONObject]. Returns `null` when the
     * request failed or the body can not be parsed.
     */
    fun parseSettingsResponse(response: HttpResponse): JSONObject? {
        // Expects the kind 27 layout: first holds the url used in log messages and third the
        // Logger.
        val requestStatus = response.code
        (third as Logger).verbose("Settings response code was: $requestStatus")
        var settings: JSONObject? = null
        // Only statuses 200 to 203 are parsed; for example 204 or 404 log an error and return null
        // without reading the body.
        if (requestStatus == 200 || requestStatus == 201 || requestStatus == 202 || requestStatus == 203) {
            val body = response.body
            try {
                // Any exception from parsing, including a body that is not JSON, is caught and
                // logged, leaving settings null.
                settings = JSONObject(body)
            } catch (e: Exception) {
                (third as Logger).warn("Failed to parse settings JSON from ${first as String?}", e)
                (third as Logger).warn("Settings response $body", null)
            }
        } else {
            (third as Logger).error("Settings request failed; (status: $requestStatus) from ${first as String?}", null)
        }
        // Null means either a rejected status or an unparseable body; callers cannot tell the two
        // apart.
        return settings
    }

    /**
     * Attribute reader role (kind 0): second is the TypedArray from obtainStyledAttributes.
     */
    fun hasAttributeValue(index: Int) = (second as TypedArray).hasValue(index)

    /**
     * Kind 8 holder: first is the Database and second the insertion adapter created in the
     * Database constructor.
     */
    fun insertSystemIdInfo(info: SystemIdInfo) {
        val db = first as Database
        // The assertion runs before the transaction opens, so a misplaced call fails without
        // leaving a transaction open.
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        // setTransactionSuccessful is reached only if the insert returns normally; endTransaction
        // in finally runs either way, so a failing insert is not marked successful.
        try {
            (second as InsertionAdapter).insert(info)
            (first as Database).setTransactionSuccessful()
        } finally {
            (first as Database).endTransaction()
        }
    }

    /**
     * Kind 2 holder: one WidgetMeasure in second is reused for every child, so every input field
     * is overwritten here before measuring.
     */
    fun resolveChildDimensions(
        measureStrategy: Int,
        child: LayoutWidget,
        measurer: WidgetMeasurer
    ): Boolean {
        (second as WidgetMeasure).horizontalBehavior = child.dimensionBehaviors[0]
        (second as WidgetMeasure).verticalBehavior = child.dimensionBehaviors[1]
        (second as WidgetMeasure).horizontalDimension = child.getWidth()
        (second as WidgetMeasure).verticalDimension = child.getHeight()
        (second as WidgetMeasure).measuredNeedsSolverPass = false
        (second as WidgetMeasure).measureStrategy = measureStrategy
        // Behavior value 3 on an axis, together with a positive dimensionRatio, is what makes that
        // axis a candidate for the override below.
        val matchWidth = (second as WidgetMeasure).horizontalBehavior == 3
        val matchHeight = (second as WidgetMeasure).verticalBehavior == 3

        // For example horizontal behavior 3, ratio 1.5 and resolvedMatchConstraintDefault[0] of 4
        // make the measurer see horizontal behavior 1 instead.
        val widthUsesRatio = matchWidth && child.dimensionRatio > 0.0f
        val heightUsesRatio = matchHeight && child.dimensionRatio > 0.0f

        // A resolved ratio default turns the dimension into a fixed one
        if (widthUsesRatio && child.resolvedMatchConstraintDefault[0] == 4) {
            (second as WidgetMeasure).horizontalBehavior = 1
        }
        if (heightUsesRatio && child.resolvedMatchConstraintDefault[1] == 4) {
            (second as WidgetMeasure).verticalBehavior = 1
        }

        // The measurer fills the measured fields of the shared WidgetMeasure, which are copied
        // back onto the child below.
        measurer.measure(child, second as WidgetMeasure)

        child.setWidth((second as WidgetMeasure).measuredWidth)
        child.setHeight((second as WidgetMeasure).measuredHeight)
        // The copied flag is immediately replaced by baselineDistance > 0, so a measured baseline
        // of 0 ends as no baseline even if the measurer reported one.
        child.hasBaseline = (second as WidgetMeasure).measuredHasBaseline
        child.baselineDistance = (second as WidgetMeasure).measuredBaseline
        child.hasBaseline = child.baselineDistance > 0
        (second as WidgetMeasure).measureStrategy = 0
        // The strategy is reset to 0 first so the shared object carries no strategy into the next
        // call; the result reports whether the measurer asked for a solver pass.
        return (second as WidgetMeasure).measuredNeedsSolverPass
    }

    /**
     * Runs any pending dispatch, then posts a new one for the event at the front of the handler queue.
     */
    fun postLifecycleEvent(event: k_2) {
        (third as o0_2?)?.run()
        // Kind 4 holder: the previous dispatch, if any, was run synchronously just above instead
        // of waiting its handler turn; the new one is stored so the next call can do the same.
        val dispatch = o0_2(first as LifecycleRegistry, event)
        third = dispatch
        (second as Handler).postAtFrontOfQueue(dispatch)
    }

    /**
     * After recycling, the TypedArray in second must not be read, so this has to follow every
     * get*Attr call on the holder.
     */
    fun recycleAttributes() = (second as TypedArray).recycle()

    /**
     * Kind 8 holder: third is the shared statement; it is acquired, bound and always released in
     * the finally block, even when the update throws.
     */
    fun deleteByWorkSpecId(workSpecId: String?) {
        (first as Database).assertNotSuspendingTransaction()
        val statement = (third as SharedStatement).acquire()
        // A null id is bound as SQL NULL.
        if (workSpecId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, workSpecId)
        }
        (first as Database).beginTransaction()
        try {
            statement.executeUpdateDelete()
            (first as Database).setTransactionSuccessful()
        } finally {
            (first as Database).endTransaction()
            (third as SharedStatement).release(statement)
        }
    }

    /**
     * Builder step for buildBackendRequest; null is rejected here, and the build step checks again
     * in case the setter was never called.
     */
    fun setBackendName(backendName: String?) {
        if (null == backendName) {
            throw NullPointerException("Null backendName")
        } else {
            first = backendName
        }
    }

    /**
     * Same rule as setBackendName, for the priority kept in third.
     */
    fun setPriority(priority: Priority?) {
        if (null == priority) {
            throw NullPointerException("Null priority")
        } else {
            third = priority
        }
    }

    /**
     * Tree holder: storing a value and then updating the parent links makes a new node visible in
     * the tree, while storing null on a childless node unlinks it.
     */
    fun setEvents(events: List<*>?) {
        (third as TreeEntry).value = events
        updateParentTree()
    }

    /**
     * Kind 2 holder: the container in third is laid out using the pass value; the widget's
     * minimums are set to 0 while width and height are applied, then restored.
     */
    fun measureWidget(widget: WidgetContainer, measure: Int, width: Int, height: Int) {
        var minWidth: Int = widget.minWidth
        var minHeight: Int = widget.minHeight
        widget.minWidth = 0
        widget.minHeight = 0
        widget.setWidth(width)
        widget.setHeight(height)
        // Negative minimums are restored as 0, so a minWidth of -5 comes back as 0.
        if (minWidth < 0) {
            minWidth = 0
        }
        if (minHeight < 0) {
            minHeight = 0
        }
        widget.minWidth = minWidth
        widget.minHeight = minHeight
        (third as WidgetContainer).pass = measure
        (third as WidgetContainer).layout()
    }

    /**
     * Walks the path one key at a time, reusing a child TreeEntry when present and creating a
     * detached one otherwise; each new holder has the previous holder as its parent.
     */
    fun findOrCreateChild(child: NodePath): MultiRoleHolder {
        var path = child
        var childKey = path.getFront()
        var currentHolder = this
        while (childKey != null) {
            val children = (currentHolder.third as TreeEntry).children
            // New entries are not inserted into children here; for a path a/b on an empty root the
            // tree is unchanged until updateParentTree runs on a non-empty node, for example
            // through setEvents.
            val currentNode = if (children.containsKey(childKey))
                children[childKey] as TreeEntry
            else
                TreeEntry()
            currentHolder = MultiRoleHolder(childKey, currentHolder, currentNode, 29)
            path = path.popFront()
            childKey = path.getFront()
        }
        // An empty path returns this holder itself.
        return currentHolder
    }

    /**
     * Rebuilds the list in first from scratch with the container's children whose horizontal or
     * vertical behavior is 3, then flags the dependency graph for a rebuild.
     */
    fun collectWrapChildren(container: WidgetContainer) {
        (first as ArrayList<Any?>).clear()
        val count = container.children.size
        for (i in 0 until count) {
            val widget = container.children[i]
            if ((widget.dimensionBehaviors[0] == 3) || (widget.dimensionBehaviors[1] == 3)) {
                (first as ArrayList<Any?>).add(widget)
            }
        }
        container.dependencyGraph.needsRebuild = true
    }

    /**
     * Tree holder: first is this node's key, second the parent holder and third this node's entry;
     * a holder without a parent does nothing.
     */
    fun updateParentTree() {
        val parent = second as MultiRoleHolder?
        if (null != parent) {
            // A node counts as empty only when it has neither a value nor children.
            val isEmpty = ((third as TreeEntry).value == null) && ((third as TreeEntry).children.isEmpty())
            val linkedInParent =
                (parent.third as TreeEntry).children.containsKey(first as NodeKey?)
            // Empty and linked means remove; non-empty and unlinked means insert; every other case
            // is already consistent and stops the walk.
            if (isEmpty && linkedInParent) {
                (parent.third as TreeEntry).children.remove(first as NodeKey?)
            } else if (!isEmpty && !linkedInParent) {
                (parent.third as TreeEntry).children.put(first as NodeKey?, third as TreeEntry)
            } else {
                return
            }
            // Recursion is needed because a removal can empty the parent and an insert can make it
            // non-empty. For example, a value set on leaf c under an unlinked b inserts c into b,
            // then b into the root, and stops at the root.
            parent.updateParentTree()
        }
    }

    /**
     * Kind 11 holder: a null event is ignored, the optional client info in second is added when
     * present, and the built record goes to the transport in third.
     */
    fun logBillingEvent(event: zzgh?) {
        if (null == event) {
            return
        }
        try {
            val builder = zzhl.zzz()
            val clientInfo = second as zzhb?
            if (clientInfo != null) {
                builder.zzl(clientInfo)
            }
            builder.zzi(event)
            (third as BillingLogTransport).log(builder.zzc() as zzhl)
        } catch (e: Throwable) {
            // Any Throwable, including a cast error, is caught and logged, so billing logging
            // never throws to the caller.
            zzb.zzm("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Kind 15 holder: the parallel lists stay sorted by primary value, then by secondary value,
     * and the label is inserted at the same index in all three lists.
     */
    fun addPair(label: String, primary: Double, secondary: Double) {
        var insertAt = 0
        val count = (first as List<String>).size
        for (index in 0 until count) {
            // Insertion goes after every pair that is not greater, so equal pairs keep arrival
            // order. For example, primaries [1, 3] with secondaries [5, 2]: adding (3, 1) stops at
            // index 1 and goes before (3, 2), while adding (3, 2) goes after it.
            if ((primary < (third as List<Double>)[index]) ||
                ((third as List<Double>)[index] == primary) && (secondary < (second as List<Double>)[index])
            ) {
                break
            }
            insertAt = index + 1
        }
        (first as MutableList<String>).add(insertAt, label)
        (third as MutableList<Double>).add(insertAt, primary)
        (second as MutableList<Double>).add(insertAt, secondary)
    }

    /**
     * Same flow as logBillingEvent, but the record carries a purchase instead of an event.
     */
    fun logPurchaseEvent(purchase: zzgl?) {
        if (null == purchase) {
            return
        }
        try {
            val builder = zzhl.zzz()
            val clientInfo = second as zzhb?
            if (clientInfo != null) {
                builder.zzl(clientInfo)
            }
            builder.zzj(purchase)
            (third as BillingLogTransport).log(builder.zzc() as zzhl)
        } catch (e: Throwable) {
            zzb.zzm("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Payload construction errors are logged and turned into a null payload, which
     * logBillingRecord then ignores.
     */
    fun logBillingPayload(id: Int, skuDetailList: List<String>, isPlayPay: Boolean) {
        try {
            val flag = LoggingConfig.flag
            var payload: zzgy?
            try {
                val builder = zzgy.zzz()
                builder.zzn(id)
                builder.zzm(false)
                builder.zzl(isPlayPay)
                builder.zzi(skuDetailList)
                payload = builder.zzc() as zzgy
            } catch (e: Exception) {
                zzb.zzm("BillingLogger", "Unable to create logging payload", e)
                payload = null
            }
            logBillingRecord(payload)
        } catch (e: Throwable) {
            zzb.zzm("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Logs the specified zzgy payload.
     *
     * @param payload The payload to log.
     */
    fun logBillingRecord(payload: zzgy?) {
        // Nothing is logged unless both the payload and the client info in second are non-null.
        try {
            if (payload != null && (second as zzhb?) != null) {
                try {
                    // Sampling bucket derived from the android_id
                    val context = first as Context?
                    var androidId: String? = null
                    // With no context or no resolver the id stays null and the bucket below is 0.
                    val resolver: ContentResolver? = context?.contentResolver
                    if (resolver != null) {
                        androidId = Settings.Secure.getString(resolver, "android_id")
                    }
                    // The derived long is reduced modulo 100, and a negative remainder is shifted
                    // into range in the test below, so -37 becomes 63.
                    val bucket = (if (androidId == null) 0L else zzbg.zza().zza(androidId).zza()) % 100 % 100L
                    if ((if (bucket < 0L) bucket + 100L else bucket).toInt() >= 0L) {
                        return
                    }
                } catch (e: Exception) {
                    // Any failure while reading the id ends the call silently.
                    return
                }
                val builder = zzhl.zzz()
                val clientInfo = second as zzhb?
                if (clientInfo != null) {
                    builder.zzl(clientInfo)
                }
                builder.zzk(payload)
                val details = zzhe.zzz()
                // The class lock makes the check-and-set of the shared initialized flag atomic
                // across threads.
                synchronized(LoggingState::class.java) {
                    if (!LoggingState.initialized) {
                        LoggingState.initialized = true
                    }
                }
                details.zzi(false)
                builder.zzm(details)
                (third as BillingLogTransport).log(builder.zzc() as zzhl)
            }
        } catch (e: Throwable) {
            zzb.zzm("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Holder with a name in first, a File in second and a delegate factory in third; the
     * delegate's helper is created on each call and wrapped together with the version from the
     * configuration callback.
     */
    override fun create(configuration: OpenHelperConfiguration): OpenHelper = CopyOpenHelper(
        configuration.context, first as String?, second as File?, configuration.callback.version,
        (third as OpenHelperFactory).create(configuration)
    )

    @Throws(IOException::class)
    override fun readChunk(source: ChunkSource, length: Int) {
        try {
            source.read(first as ByteArray, (second as IntArray)[0], length)
            (second as IntArray)[0] += length
        } finally {
            // The source is closed even when the read throws, and in that case the offset is not
            // advanced.
            source.close()
        }
    }

    /**
     * Kind 22 holder: entries go into the custom parameter Bundle in third; keys and values are
     * cast to String.
     */
    fun putAllBundle(headers: Map<*, *>) {
        for ((key, value) in headers) {
            (third as Bundle).putString(key as String?, value as String?)
        }
    }

    /**
     * Collects every missing required field before failing; with both unset the message is
     * "Missing required properties: backendName priority". The byte array in second is optional.
     */
    fun buildBackendRequest(): BackendContext {
        var missing = ""
        if (null == first as String?) {
            missing += " backendName"
        }
        if (null == third as Priority?) {
            missing += " priority"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return BackendContext(
            first as String,
            second as ByteArray?,
            third as Priority
        )
    }

    /**
     * Same validation as buildBackendRequest, with delta in first, maxAllowedDelay in second and
     * flags in third all required.
     */
    fun buildDeltaConfig(): ConfigValue {
        var missing = ""
        if (null == first as Long?) {
            missing += " delta"
        }
        if (null == second as Long?) {
            missing += " maxAllowedDelay"
        }
        if (null == third as Set<*>?) {
            missing += " flags"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return ConfigValue(
            first as Long,
            second as Long,
            third as Set<*>
        )
    }

    @Throws(IOException::class)
    fun executeGetRequest(): HttpResponse {
        val workers = Workers.companion
        WorkersCompanion.checkThread(BoundCall(workers, 3), ThreadMessages.blockingThread)
        var body: String? = null
        var inputStream: InputStream? = null
        var conn: HttpsURLConnection? = null
        var httpStatus = 0
        try {
            // The query string is built by appendQuery, so parameter values are URL-encoded while
            // keys are used as given.
            val requestUrl: String = appendQuery(first as String, second as Map<*, *>)
            val message = "GET Request URL: $requestUrl"
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", message, null)
            }
            conn = URL(requestUrl).openConnection() as HttpsURLConnection
            // Read and connect timeouts are both 10 seconds.
            conn.readTimeout = 10000
            conn.connectTimeout = 10000
            conn.requestMethod = "GET"
            for ((key, value) in third as Map<*, *>) {
                conn.addRequestProperty(key as String?, value as String?)
            }
            conn.connect()
            // The status is read before the body; HttpURLConnection throws from getInputStream for
            // error statuses, and that exception takes the catch path below, so no HttpResponse is
            // returned in that case.
            httpStatus = conn.responseCode
            inputStream = conn.inputStream
            if (inputStream != null) {
                // The body is decoded as UTF-8 and read in 8192-character chunks until end of
                // stream.
                val reader: Reader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
                val buffer = CharArray(8192)
                val builder = StringBuilder()
                while (true) {
                    val read = reader.read(buffer)
                    if (read == -1) {
                        break
                    }
                    builder.append(buffer, 0, read)
                }
                body = builder.toString()
            }
        } catch (e: Throwable) {
            inputStream?.close()
            conn?.disconnect()
            throw e
        }
        inputStream?.close()
        conn!!.disconnect()
        return HttpResponse(httpStatus, body)
    }

    /**
     * Kind 9 holder: tasks run one at a time on the serial executor wrapping the service given to
     * the constructor.
     */
    fun executeTask(task: Runnable) {
        (first as SerialExecutor).execute(task)
    }

    fun forEachNode(visitor: EntryVisitor) {
        // The children are copied to an array first, so the visitor may add or remove children of
        // this node without disturbing the loop.
        val entries = (third as TreeEntry).children.entries.toTypedArray()
        for (i in entries.indices) {
            val entry = entries[i]
            // Each child is handed over as a fresh kind 29 holder whose parent is this holder, so
            // changes the visitor makes can propagate up through updateParentTree.
            visitor.visitTree(MultiRoleHolder(entry.key, this, entry.value, 29))
        }
    }

    /**
     * The key is derived from the canonical name, so one class always maps to the same store
     * entry; local and anonymous classes have no canonical name and are rejected.
     */
    fun <T : ViewModel> getViewModel(modelClass: Class<T>): T {
        val canonicalName = modelClass.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return getViewModelByKey(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName")
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> getViewModelByKey(modelClass: Class<T>, key: String): T {
        val existing = (first as ViewModelStore).a[key]
        // An existing entry is reused only if it is an instance of the requested class; otherwise
        // a new one is created and replaces it.
        if (modelClass.isInstance(existing)) {
            return existing as T
        }
        // The creation extras are built from the defaults in third, with the store key added under
        // ViewModelKeys.viewModelKey.
        val extras = MutableExtras(third as Extras)
        extras.map[ViewModelKeys.viewModelKey] = key

        // If the two-argument n call throws AbstractMethodError, the one-argument a call is used
        // instead and receives no extras.
        val viewModel: T = try {
            (second as q0_2).n(modelClass, extras)
        } catch (e: AbstractMethodError) {
            (second as q0_2).a(modelClass)
        }

        // Any instance previously stored under the same key, such as one of another class, has a()
        // called after it is replaced.
        val previous = (first as ViewModelStore).a.put(key, viewModel)
        previous?.a()
        return viewModel
    }

    fun getBooleanAttr(index: Int, def: Boolean) =
        (second as TypedArray).getBoolean(index, def)

    /**
     * A referenced color resource is resolved through the context first; the TypedArray's own
     * value is used when there is no resource id or that lookup gives null.
     */
    fun getColorStateListAttr(index: Int): ColorStateList? {
        if ((second as TypedArray).hasValue(index)) {
            val resourceId = (second as TypedArray).getResourceId(index, Resources.ID_NULL)
            if (resourceId != Resources.ID_NULL) {
                val context = first as Context
                val lock = CompatResources.lock
                val value = context.getColorStateList(resourceId)
                if (value != null) {
                    return value
                }
            }
        }
        return (second as TypedArray).getColorStateList(index)
    }

    fun getDimensionPixelOffsetAttr(index: Int, def: Int) =
        (second as TypedArray).getDimensionPixelOffset(index, def)

    fun getDimensionPixelSizeAttr(index: Int, def: Int) =
        (second as TypedArray).getDimensionPixelSize(index, def)

    /**
     * Same preference as getColorStateListAttr: a resource id goes through
     * CompatResources.getDrawable, otherwise the TypedArray decodes the value.
     */
    fun getDrawableAttr(index: Int): Drawable? {
        if ((second as TypedArray).hasValue(index)) {
            val resourceId = (second as TypedArray).getResourceId(index, Resources.ID_NULL)
            if (resourceId != Resources.ID_NULL) {
                return CompatResources.getDrawable(first as Context, resourceId)
            }
        }
        return (second as TypedArray).getDrawable(index)
    }

    /**
     * Returns null at once when the attribute has no font resource id; the TypedValue in third is
     * created on first use and reused by later calls.
     */
    fun getFontAttr(index: Int, fontType: Int, fontCallback: FontCallback?): Typeface? {
        val fontId = (second as TypedArray).getResourceId(index, 0)
        // This stays null, so every return of it reports that no font was produced.
        val typeface: Typeface? = null
        if (fontId == 0) {
            return null
        }
        if ((third as TypedValue?) == null) {
            third = TypedValue()
        }
        val context = first as Context
        val value = third as TypedValue
        val typedValueCache = FontResources.typedValueCache
        // A restricted context skips the lookup entirely and returns null without calling the
        // callback.
        if (!context.isRestricted) {
            val resources = context.resources
            resources.getValue(fontId, value, true)
            val string = value.string
                ?: throw Resources.NotFoundException(
                    "Resource \"" + resources.getResourceName(fontId) + "\" (" +
                            Integer.toHexString(fontId) + ") is not a Font: " + value
                )
            val file = string.toString()
            // Only values under res/ are loaded; any other path reports failure and returns null.
            if (file.startsWith("res/")) {
                val cookie = value.assetCookie
                val cache = Typefaces.cache
                // A typeface already cached under the same resource uid, built from resources, id,
                // file, cookie and fontType, is delivered and returned without reading the file.
                var cached = cache.get(Typefaces.createResourceUid(resources, fontId, file, cookie, fontType)) as Typeface?
                if (cached != null) {
                    fontCallback!!.onFontRetrieved(cached)
                    return cached
                }
                var message = "Failed to read xml resource "
                val error: Exception = try {
                    // A path such as res/font/a.xml is parsed as a font family whose result is
                    // returned directly; a path such as res/font/b.ttf is loaded as a single font
                    // file.
                    if (file.lowercase(Locale.getDefault()).endsWith(".xml")) {
                        val entry = FontXmlParser.parse(resources.getXml(fontId), resources)
                        if (entry == null) {
                            Log.e("ResourcesCompat", "Failed to find font-family tag")
                            fontCallback!!.onFontRetrievalFailed()
                            return typeface
                        }
                        return Typefaces.createFromFamilyEntry(
                            context, entry, resources, fontId, file, value.assetCookie, fontType, fontCallback
                        )
                    }
                    val fileCookie = value.assetCookie
                    cached = Typefaces.impl.createFromFontFile(context, resources, fontId, file, fontType)
                    if (cached != null) {
                        // Only a non-null file result is cached, so a failed load is retried on
                        // the next call.
                        cache.put(Typefaces.createResourceUid(resources, fontId, file, fileCookie, fontType), cached)
                    }
                    if (cached != null) {
                        fontCallback!!.onFontRetrieved(cached)
                        return cached
                    }
                    fontCallback!!.onFontRetrievalFailed()
                    return cached
                } catch (e: XmlPullParserException) {
                    message = "Failed to parse xml resource "
                    e
                } catch (e: IOException) {
                    e
                }
                // Parse and read errors are logged with the file name, then fall through to the
                // failure callback and a null result.
                Log.e("ResourcesCompat", message + file, error)
            }
            fontCallback!!.onFontRetrievalFailed()
        }
        return typeface
    }

    fun getIntAttr(index: Int, def: Int) =
        (second as TypedArray).getInt(index, def)

    /**
     * Continuation step: task.result throws if the token task failed; first holds the request
     * value, second optional CodeSettings and third the AuthUser whose app selects the
     * FirebaseAuth instance.
     */
    override fun then(task: Task<Any?>): Any? {
        val result = task.result as TokenResult
        val instance = FirebaseAuth.getInstance((third as AuthUser).getApp())
        val token = result.token
        Preconditions.checkNotNull(token)
        val requestValue = first as String?
        var settings = second as CodeSettings?
        Preconditions.checkNotEmpty(token)
        Preconditions.checkNotEmpty(requestValue)
        // When no settings were supplied a default is built; supplied settings are changed in
        // place by the languageCode override below.
        if (settings == null) {
            settings = CodeSettings(SettingsBuilder(2))
        }
        val languageCode = instance.i
        if (languageCode != null) {
            settings.languageCode = languageCode
        }
        return instance.e.zza(token, requestValue, settings)
    }

    /**
     * Kind 1 prints the nine strengthVector entries when first holds a Variable; kind 29 prints
     * the key, or <anon> for a keyless node, followed by the tab-indented tree.
     */
    override fun toString(): String = when (kind) {
        1 -> {
            var text = "[ "
            if (null != first as Variable?) {
                for (index in 0 until 9) {
                    text = "$text${(first as Variable).strengthVector[index]} "
                }
            }
            "$text] ${first as Variable?}"
        }

        29 -> {
            val key = first as NodeKey?
            "${if (key == null) "<anon>" else key.key}\n${(third as TreeEntry).toString("\t")}"
        }

        else -> super.toString()
    }

    /**
     * Builds the path by recursing to the root; root a, then b, then c yields a/b/c, and every
     * holder below the root must have a key.
     */
    fun getNodePath(): NodePath {
        val parent = second as MultiRoleHolder?
        if (null != parent) {
            Assertions.hardAssert((first as NodeKey?) != null)
            return parent.getNodePath().child(first as NodeKey)
        }
        // A root with a key yields a one-key path, and a root without one yields the empty path.
        return if (null != first as NodeKey?) {
            NodePath(first as NodeKey)
        } else {
            NodePath.empty
        }
    }

    fun getResourceIdAttr(index: Int, def: Int) =
        (second as TypedArray).getResourceId(index, def)

    fun getStringAttr(index: Int) =
        (second as TypedArray).getString(index)

    /**
     * Kind 8 holder: returns the first row matching the id, or null when none matches; a null id
     * is bound as SQL NULL.
     */
    fun querySystemIdInfo(workSpecId: String?): SystemIdInfo? {
        val sqLiteQuery = RoomQuery.acquire(
            1,
            "SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?"
        )
        if (workSpecId == null) {
            sqLiteQuery.bindNull(1)
        } else {
            sqLiteQuery.bindString(1, workSpecId)
        }
        (first as Database).assertNotSuspendingTransaction()
        val cursor: Cursor = (first as Database).query(sqLiteQuery)
        return try {
            // Missing columns throw here, and the finally block still closes the cursor and
            // releases the query.
            val workSpecIdIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, "work_spec_id")
            val systemIdIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, "system_id")
            if (cursor.moveToFirst()) {
                SystemIdInfo(
                    cursor.getString(workSpecIdIndex),
                    cursor.getInt(systemIdIndex)
                )
            } else {
                null
            }
        } finally {
            cursor.close()
            sqLiteQuery.release()
        }
    }

    fun getTextAttr(index: Int) =
        (second as TypedArray).getText(index)

    /**
     * Kind 16 holder: opens the uri in third through a tabs intent built from the session in
     * second; the context in first must also be an Activity for the final zzf call.
     */
    override fun zza() {
        val session = (second as zzbds).zza()
        val tabsIntent = TabsIntentBuilder(session).build()
        tabsIntent.intent.setPackage(zzhjb.zza(first as Context))
        tabsIntent.launchUrl(first as Context, third as Uri)
        (second as zzbds).zzf(first as Activity)
    }

    /**
     * Attribute reader role (kind 0); instances normally come from obtainStyledAttributes, and the
     * TypedArray must later be released with recycleAttributes.
     */
    constructor(context: Context, attributes: TypedArray) {
        kind = 0
        first = context
        second = attributes
    }

    /**
     * Billing logger role (kind 11); the transport is created here from the context, while the
     * client info may be null.
     */
    constructor(context: Context, clientInfo: zzhb?) {
        kind = 11
        third = BillingLogTransport(context)
        second = clientInfo
        first = context
    }

    /**
     * Lifecycle role (kind 4); the no-argument Handler binds to the calling thread's Looper, so
     * the constructing thread must have one.
     */
    constructor(provider: LifecycleOwner) {
        kind = 4
        first = LifecycleRegistry(provider)
        second = Handler()
    }

    constructor(store: ViewModelStore, factory: q0_2) : this(store, factory, 0)

    constructor(store: ViewModelStore, factory: q0_2, unused: Int) : this(store, factory, EmptyExtras.instance)

    /**
     * View model role (kind 5) used by getViewModel and getViewModelByKey.
     */
    constructor(store: ViewModelStore, factory: q0_2, defaultCreationExtras: Extras) {
        kind = 5
        first = store
        second = factory
        third = defaultCreationExtras
    }

    /**
     * Owners that supply default creation extras have them used; any other owner gets empty
     * extras.
     */
    constructor(owner: ViewModelStoreOwner, factory: ProviderFactory) : this(
        owner.viewModelStore,
        factory,
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else EmptyExtras.instance
    )

    /**
     * Kind 3 holds the callback with an empty copy-on-write list and an empty map.
     */
    constructor(invalidateCallback: InvalidateCallback) {
        kind = 3
        second = CopyOnWriteArrayList<Any?>()
        third = HashMap<Any?, Any?>()
        first = invalidateCallback
    }

    constructor(tabsService: zzbds, context: Context, uri: Uri) {
        kind = 16
        second = tabsService
        first = context
        third = uri
    }

    // Detects Unity or Flutter as the development platform
    constructor(componentContext: ComponentContext) {
        kind = 24
        third = componentContext
        val context = componentContext.context
        val resourceId = CommonUtils.getResourcesIdentifier(
            context, "com.google.firebase.crashlytics.unity_version", "string"
        )
        val message: String
        if (resourceId != 0) {
            first = "Unity"
            second = context.resources.getString(resourceId)
            message = "Unity Editor version is: ${second as String?}"
            if (!Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                return
            }
        } else {
            var hasFlutterAssets: Boolean
            if (context.assets != null) {
                hasFlutterAssets = try {
                    // The asset is only opened and closed; an IOException means it is absent.
                    val stream = context.assets.open("flutter_assets/NOTICES.Z")
                    stream?.close()
                    true
                } catch (e: IOException) {
                    false
                }
            } else {
                hasFlutterAssets = false
            }
            if (!hasFlutterAssets) {
                first = null
                second = null
                return
            }
            first = "Flutter"
            second = null
            if (!Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                return
            }
            message = "Development platform is: Flutter"
        }
        // The detection message is logged only at verbose level; the branches above return early
        // otherwise.
        Log.v("FirebaseCrashlytics", message, null)
    }

    constructor(componentContext: ComponentContext, unused: Int) : this(componentContext)

    /**
     * Kind 28 requires an app: a null app logs three error lines and throws, and a deleted app
     * fails checkNotDeleted before its context is read.
     */
    constructor(app: AppInstance?) {
        kind = 28
        second = HashSet<Any?>()
        third = app
        if (app == null) {
            Log.e(
                "FirebaseDatabase",
                "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!"
            )
            Log.e(
                "FirebaseDatabase",
                "ERROR: You must call FirebaseApp.initializeApp() before using Firebase Database."
            )
            Log.e(
                "FirebaseDatabase",
                "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!"
            )
            throw RuntimeException("You need to call FirebaseApp.initializeApp() before using Firebase Database.")
        }
        app.checkNotDeleted()
        first = app.context
    }

    /**
     * Yields a kind 19 holder with all three slots null.
     */
    constructor(unused: Any?) : this(19)

    /**
     * Sets the slots directly; this is the form used for the tree holders made in
     * findOrCreateChild and forEachNode.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Same as the previous constructor, but takes third first.
     */
    constructor(third: Any?, first: Any?, second: Any?, kind: Int, unused: Int) {
        this.kind = kind
        this.third = third
        this.first = first
        this.second = second
    }

    /**
     * Kind 22: second becomes the parameter Bundle, holding the API key, provider id, the custom
     * parameter Bundle in third, client version, tenant id, app name and custom auth domain.
     */
    constructor(providerId: String?, auth: FirebaseAuth) {
        kind = 22
        second = Bundle()
        third = Bundle()
        first = auth
        val params = second as Bundle
        val app = auth.a
        // The app is checked for deletion before its options and name are read.
        app.checkNotDeleted()
        params.putString("com.google.firebase.auth.KEY_API_KEY", app.options.apiKey)
        (second as Bundle).putString("com.google.firebase.auth.KEY_PROVIDER_ID", providerId)
        (second as Bundle).putBundle("com.google.firebase.auth.KEY_PROVIDER_CUSTOM_PARAMS", third as Bundle)
        (second as Bundle).putString("com.google.firebase.auth.internal.CLIENT_VERSION", zzads.zza().zzb())
        (second as Bundle).putString("com.google.firebase.auth.KEY_TENANT_ID", (first as FirebaseAuth).b())
        val appForName = (first as FirebaseAuth).a
        appForName.checkNotDeleted()
        (second as Bundle).putString("com.google.firebase.auth.KEY_FIREBASE_APP_NAME", appForName.name)
        (second as Bundle).putString("com.google.firebase.auth.KEY_CUSTOM_AUTH_DOMAIN", (first as FirebaseAuth).B)
    }

    constructor(providerId: String?, auth: FirebaseAuth, unused: Int) : this(providerId, auth)

    constructor(url: String?, requestFactory: RequestFactory) : this(url, requestFactory, 0)

    /**
     * Kind 27: a null url throws before any slot is set; the default Logger goes in third for
     * parseSettingsResponse.
     */
    constructor(url: String?, requestFactory: RequestFactory, unused: Int) {
        val logger = Logger.defaultLogger
        kind = 27
        if (url == null) {
            throw IllegalArgumentException("url must not be null.")
        }
        third = logger
        second = requestFactory
        first = url
    }

    /**
     * Kind 26: the header map in third starts empty and is filled through putHeader before
     * executeGetRequest.
     */
    constructor(url: String, queryParams: HashMap<*, *>) {
        kind = 26
        first = url
        second = queryParams
        third = HashMap<String, String>()
    }

    /**
     * Kind 9: second posts to the main thread's Looper, third is a main-thread executor that
     * refers back to this holder, and first serialises work on the given service.
     */
    constructor(service: ExecutorService) {
        kind = 9
        second = Handler(Looper.getMainLooper())
        third = MainThreadExecutor(this, 0)
        first = SerialExecutor(service)
    }

    /**
     * Kind 8: the insertion adapter and shared delete statement are built with this holder and the
     * same Database used by the DAO methods.
     */
    constructor(database: Database) {
        kind = 8
        first = database
        second = DaoInsertionAdapter(this, database, 2)
        third = DaoStatement(this, database, 2)
    }

    /**
     * Kind 1 leaves first null, so toString prints empty brackets unless first is set later.
     */
    constructor(row: GoalRow, other: GoalRow) {
        kind = 1
        third = row
        second = other
    }

    /**
     * Kind 21 registers its callback with the source's client before the constructor returns, with
     * this already referenced by the adapter.
     */
    constructor(source: ListenerSource, componentContext: ComponentContext) {
        kind = 21
        first = componentContext
        second = source
        val callback = CallbackAdapter(this, 1)
        third = callback
        source.client.zza(callback)
    }

    /**
     * Kind 2: first is the list filled by collectWrapChildren, second the shared WidgetMeasure and
     * third the container laid out by measureWidget.
     */
    constructor(container: WidgetContainer) {
        kind = 2
        first = ArrayList<Any?>()
        second = WidgetMeasure()
        third = container
    }

    companion object {
        /**
         * Wraps the attributes obtained with default style resource 0 in a kind 0 holder; callers
         * release them with recycleAttributes.
         */
        @JvmStatic
        fun obtainStyledAttributes(
            context: Context,
            set: AttributeSet?,
            attrs: IntArray,
            defStyleAttr: Int
        ): MultiRoleHolder =
            MultiRoleHolder(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0))

        @JvmStatic
        fun applySettingsHeaders(request: MultiRoleHolder, settings: SettingsRequest) {
            putHeader(request, "X-CRASHLYTICS-GOOGLE-APP-ID", settings.googleAppId)
            putHeader(request, "X-CRASHLYTICS-API-CLIENT-TYPE", "android")
            putHeader(request, "X-CRASHLYTICS-API-CLIENT-VERSION", "19.2.1")
            putHeader(request, "Accept", "application/json")
            putHeader(request, "X-CRASHLYTICS-DEVICE-MODEL", settings.deviceModel)
            putHeader(request, "X-CRASHLYTICS-OS-BUILD-VERSION", settings.osBuildVersion)
            putHeader(request, "X-CRASHLYTICS-OS-DISPLAY-VERSION", settings.osDisplayVersion)
            putHeader(
                request,
                "X-CRASHLYTICS-INSTALLATION-ID",
                settings.installIdProvider.getInstallIds().crashlyticsInstallId
            )
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun putHeader(request: MultiRoleHolder, name: String, value: String?) {
            if (value != null) {
                (request.third as MutableMap<String, String>)[name] = value
            }
        }

        // Appends the URL-encoded parameters as a query string; null values become empty
        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun appendQuery(url: String, params: Map<*, *>): String {
            val builder = StringBuilder()
            val iterator = params.entries.iterator()
            var entry = iterator.next()
            builder.append(entry.key as String?)
            builder.append("=")
            builder.append(if (entry.value == null) "" else URLEncoder.encode(entry.value as String, "UTF-8"))
            // Parameters are joined with & in the map's iteration order, which a HashMap does not
            // define.
            while (iterator.hasNext()) {
                entry = iterator.next()
                builder.append("&")
                builder.append(entry.key as String?)
                builder.append("=")
                builder.append(if (entry.value == null) "" else URLEncoder.encode(entry.value as String, "UTF-8"))
            }
            val query = builder.toString()
            if (query.isEmpty()) {
                return url
            }
            if (url.contains("?")) {
                return url + (if (!url.endsWith("&")) "&$query" else query)
            }
            return "$url?$query"
        }

        @JvmStatic
        fun buildQueryParams(settings: SettingsRequest): HashMap<String, String?> {
            val map = HashMap<String, String?>()
            map["build_version"] = settings.buildVersion
            map["display_version"] = settings.displayVersion
            map["source"] = settings.source.toString()
            val instanceId = settings.instanceId
            if (!TextUtils.isEmpty(instanceId)) {
                map["instance"] = instanceId
            }
            return map
        }
    }
}
