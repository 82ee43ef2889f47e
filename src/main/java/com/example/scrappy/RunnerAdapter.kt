/*
 * Binds each Runner to a row that shows its name, its distance in km from the pickup, its pickup
 * count, a call button and a radio button. selectedPosition marks the one checked row. A tap on
 * the row or on its radio stores that position, redraws every row so the old check clears, and
 * passes the runner to onRunnerSelected. The call button opens the dialer with the runner's phone.
 */
package com.example.scrappy

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.scrappy.databinding.ItemRunnerBinding
import com.example.scrappy.models.Runner

/**
 * Lists runners with their distance from the pickup; a tap on a row or its radio button reports
 * that runner.
 */
class RunnerAdapter(
    private val runners: List<Runner>,
    private val pickupLocation: Location,
    private val onRunnerSelected: (Runner) -> Unit
) : RecyclerView.Adapter<RunnerAdapter.RunnerViewHolder>() {

    /**
     * -1 means nothing has been chosen yet, so no row starts checked.
     */
    private var selectedPosition = -1

    class RunnerViewHolder(val binding: ItemRunnerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RunnerViewHolder {
        return RunnerViewHolder(ItemRunnerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RunnerViewHolder, position: Int) {
        val runner = runners[position]
        // Measured the same way the caller sorts: a runner without coordinates is at 0,0.
        val runnerLocation = Location("").apply {
            latitude = runner.latitude ?: 0.0
            longitude = runner.longitude ?: 0.0
        }
        // distanceTo gives metres, so dividing by 1000 gives km; 2500 m shows as "2.50 km away".
        val distanceKm = pickupLocation.distanceTo(runnerLocation) / 1000
        holder.binding.runnerNameText.text = runner.name ?: "N/A"
        // String.format uses the device locale, so the decimal mark can be a comma.
        holder.binding.runnerDistanceText.text = String.format("%.2f km away", distanceKm)
        holder.binding.runnerPickupCountText.text = "Pickups: ${runner.pickupCount}"
        holder.binding.runnerRadioButton.isChecked = position == selectedPosition

        holder.binding.callRunnerButton.setOnClickListener {
            // A runner with no phone gives a bare "tel:", and the dialer opens with no number.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${runner.phone ?: ""}"))
            holder.itemView.context.startActivity(intent)
        }

        val select = {
            selectedPosition = holder.adapterPosition
            notifyDataSetChanged()
            onRunnerSelected(runner)
        }
        holder.itemView.setOnClickListener { select() }
        holder.binding.runnerRadioButton.setOnClickListener { select() }
    }

    override fun getItemCount(): Int = runners.size
}
