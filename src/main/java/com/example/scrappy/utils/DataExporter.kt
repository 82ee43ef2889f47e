/*
 * Writes pickup or payment lists as CSV files into the public Downloads folder and reports the
 * outcome through a notification. Each export method builds a timestamped file name, writes a
 * header row and then one row per item, closes the writer and returns true. Any exception is
 * printed, sent as a failure notice and turned into false, so callers only see the Boolean.
 */
package com.example.scrappy.utils

import android.content.Context
import android.os.Environment
import com.example.scrappy.NotificationUtils
import com.example.scrappy.models.Payment
import com.example.scrappy.models.Pickup
import com.opencsv.CSVWriter
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DataExporter(private val context: Context) {

    fun exportPickupsToCSV(pickups: List<Pickup>): Boolean {
        return try {
            // The timestamp has one-second resolution, so two exports of the same kind in the same
            // second get the same name, and FileWriter replaces the earlier file.
            val formatter = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
            val fileName = "pickups_export_${formatter.format(Date())}.csv"
            val file = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                fileName
            )

            val writer = CSVWriter(FileWriter(file))
            // The header order must match the field order of every row written in the loop below.
            writer.writeNext(arrayOf("ID", "Photo URLs", "Weight (kg)", "Latitude", "Longitude", "Address", "Status", "Date Time"))

            for (item in pickups) {
                writer.writeNext(arrayOf(
                    item.id,
                    item.photoUrls.joinToString(", "),
                    item.weight,
                    item.latitude,
                    item.longitude,
                    item.address,
                    item.status,
                    item.dateTime
                ))
            }

            // Closing flushes the buffered rows to disk, and the success notice is sent only after
            // that.
            writer.close()
            showNotification("Export Successful", "Pickup data exported to ${file.absolutePath}")
            true
        } catch (e: Exception) {
            e.printStackTrace()
            // The message comes from the exception and may be null, which shows as "Error: null".
            showNotification("Export Failed", "Error: ${e.message}")
            false
        }
    }

    fun exportPaymentsToCSV(payments: List<Payment>): Boolean {
        return try {
            val formatter = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
            val fileName = "payments_export_${formatter.format(Date())}.csv"
            val file = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                fileName
            )

            val writer = CSVWriter(FileWriter(file))
            // These six headers must line up with the six fields written per payment below.
            writer.writeNext(arrayOf("ID", "User", "Amount", "Method", "Wallet Number", "Status"))

            for (payment in payments) {
                writer.writeNext(arrayOf(
                    payment.id,
                    payment.user,
                    payment.amount,
                    payment.method,
                    payment.walletNumber,
                    payment.status
                ))
            }

            writer.close()
            showNotification("Export Successful", "Payment data exported to ${file.absolutePath}")
            true
        } catch (e: Exception) {
            e.printStackTrace()
            showNotification("Export Failed", "Error: ${e.message}")
            false
        }
    }

    /**
     * Both export paths report through here, using the context given to the constructor.
     */
    private fun showNotification(title: String, message: String) {
        NotificationUtils.showNotification(context, title, message)
    }
}
