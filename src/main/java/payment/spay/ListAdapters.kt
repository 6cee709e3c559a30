package payment.spay

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import spay.sdk.view.SPayTextView

/* The checkout's lists: a base adapter over its items, and the rows of the hints and the BNPL graph. */

typealias ListSource = List<*>

typealias InstallmentState = BnplGraphStep

/** An adapter over [source]; a click on a row hands its item to [itemClickListener]. */
abstract class Link(val itemClickListener: Function1<*, *>?, private val source: ListSource) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = source.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = (holder as ItemHolder).bind(source[position])
}

abstract class ItemHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(item: Any?)
}

class HintHelperItemBinding(private val root: ConstraintLayout, val dismissHint: AppCompatImageView, val hintText: SPayTextView) : ViewBinding {
    override fun getRoot() = root
}

/** A hint's row: its text, and a dismiss icon that hands the hint to [callback]. */
class HintHelperViewHolder(private val binding: HintHelperItemBinding, private val callback: (Any?) -> Unit) : ItemHolder(binding) {
    override fun bind(item: Any?) {
        binding.hintText.show((item as HintItem).hint)
        binding.dismissHint.setOnClickListener { callback(item) }
    }
}

class SpayRvItemBnplGraphSectionBinding(private val root: FrameLayout, val section: AppCompatImageView) : ViewBinding {
    override fun getRoot() = root
}

/** A payment of the BNPL plan as a bar: the first (today's) in the bank's colour, the later ones grey. */
class BnplGraphSectionViewHolder(private val binding: SpayRvItemBnplGraphSectionBinding) : ItemHolder(binding) {
    override fun bind(item: Any?) {
        val step = item as BnplGraphStep
        val colour = if (step.isBold) R.color.spay_main_bank_green_color else R.color.spay_secondary_color
        binding.section.setColorFilter(ContextCompat.getColor(binding.root.context, colour))
        binding.section.contentDescription = formatAmount(step.amount)
    }
}
