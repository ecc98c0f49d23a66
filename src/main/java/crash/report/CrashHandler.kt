/*
 * Installs a process-wide uncaught exception handler that saves a crash report for throwables
 * accepted by ReportUtils.isFacebookRelated, then passes every throwable to whichever default
 * handler was set before it. enable is the entry point: when Sdk reporting is on it uploads saved
 * reports, then installs the handler once. Upload loads the report files, keeps the valid ones
 * sorted by ReportData.compareWith, and clears them after a successful server reply.
 */
package crash.report

import android.util.Log
import com.facebook.internal.l0_2
import kotlin.math.min
import org.json.JSONArray
import org.json.JSONException
import reports.ExceptionProcessor
import reports.ReportData
import reports.ReportUtils
import sdk.Response
import sdk.Sdk

/**
 * Default uncaught exception handler that saves a report for SDK-related crashes and then passes
 * every exception on to the previously installed handler.
 */
internal class CrashHandler private constructor(
  private val defaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {
  /**
   * The report is saved before delegating, so it is written before the previous handler runs;
   * throwables that don't match are only passed on.
   */
  override fun uncaughtException(t: Thread, e: Throwable) {
    if (ReportUtils.isFacebookRelated(e)) {
      ExceptionProcessor.process(e)
      val instrumentData = ReportData.Builder.build(e, ReportData.Type.CrashReport)
      instrumentData.save()
    }
    // If there's a previously set handler, call it.
    defaultHandler?.uncaughtException(t, e)
  }

  companion object {
    private val TAG = CrashHandler::class.java.canonicalName
    /**
     * Set once by enable and never reset, so later enable calls only rerun the upload.
     */
    private var instance: CrashHandler? = null

    /**
     * Synchronized so two threads cannot both see instance as null and install two chained
     * handlers.
     */
    @Synchronized
    fun enable() {
      if (Sdk.isReportingEnabled()) {
        uploadReports()
      }
      if (instance != null) {
        Log.w(TAG, "Already enabled!")
        return
      }

      // Chain exception handlers
      val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
      // The captured handler may be null when none was set; uncaughtException then delegates to
      // nothing.
      instance = CrashHandler(previousHandler)
      Thread.setDefaultUncaughtExceptionHandler(instance)
    }

    private fun uploadReports() {
      // When l0_2.a0() returns true, nothing is loaded or sent.
      if (l0_2.a0()) {
        return
      }
      val reportFiles = ReportUtils.listReportFiles()
      val validReports = reportFiles.map { ReportData.Builder.load(it) }
      val validAndFacebookReports = validReports.filter { it.isValid() }
      val sortedValidReports =
          validAndFacebookReports.sortedWith(
              Comparator { o1, o2 ->
                compareReports(o1, o2)
              })
      val reportArray = JSONArray()
      // At most the first five sorted reports are sent
      for (i in 0 until min(sortedValidReports.size, 5)) {
        reportArray.put(sortedValidReports[i])
      }
      ReportUtils.sendReports("crash_reports", reportArray) { response: Response ->
        onUploadResponse(sortedValidReports, response)
      }
    }

    private fun onUploadResponse(validReports: List<ReportData>, response: Response) {
      try {
        if (response.error == null) {
          // A missing or non-boolean success key makes getBoolean throw JSONException, caught
          // below, so the reports stay saved; a null jsonObject also compares as not true.
          val success = response.jsonObject?.getBoolean("success") == true
          if (success) {
            for (report in validReports) {
              report.clear()
            }
          }
        }
      } catch (e: JSONException) {
      }
    }

    private fun compareReports(o1: ReportData, o2: ReportData): Int {
      return o1.compareWith(o2)
    }
  }
}
