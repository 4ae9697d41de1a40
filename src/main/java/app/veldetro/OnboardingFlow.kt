package app.veldetro

import androidx.appcompat.widget.FlowNode
import androidx.fragment.app.FragmentManager

import com.caldeto.tc2.core.utils.KeyedArrayList

import app.menu.MenuGroup
import app.menu.MenuNode

import partner.flow.FlowFragmentFactory

class OnboardingFlow(i: FlowNode, val fragmentManager: FragmentManager, val mode: Int) : MenuGroup(i) {

  override fun previousItem(): MenuNode {
    return when (mode) {
      // In this mode, going back from PELVOVIK_LIST always jumps to the first step, LOGIN, and
      // makes it current.
      CMD_OTHER -> when {
        (current.host.name as String).equals("PELVOVIK_LIST", ignoreCase = true) -> {
          current = children.first()
          children.first()
        }

        else -> super.previousItem()
      }

      else -> super.previousItem()
    }
  }

  /**
   * Constructor properties are assigned before this runs, so addStep can read mode and
   * fragmentManager.
   */
  init {
    populateSteps()
  }

  private fun populateSteps() {
    // Only mode 0 builds the Veldetro steps; every other value, not just 1, builds the default
    // list.
    when (mode) {
      CMD_VELDETRO_CLOUD -> {
        children.clear()
        children.addStep("VELDETRO_ENROLLMENT_FLOW")
        children.addStep("VELDETRO_LOGIN")
        children.addStep("VELDETRO_LOCATIONS")
        children.addStep("VELDETRO_DEVICES")
        children.addStep("VELDETRO_NO_LOCATION")

      }

      else -> {
        children.clear()
        children.addStep("LOGIN")
        children.addStep("PELVOVIK_LIST")
        children.addStep("PARTITION_LIST")
        children.addStep("LOCK_LIST")
        children.addStep("CONFIGURATION_COMPLETE")

      }
    }
  }

  /**
   * Each step is keyed by its own name, which is also stored in the node's name for previousItem to compare.
   */
  private fun KeyedArrayList<MenuNode>.addStep(step: String) {
    when (this@OnboardingFlow.mode) {
      CMD_VELDETRO_CLOUD -> {
        val host = FlowNode(4)
        host.name = step
        host.owner = this@OnboardingFlow
        addKeyed(VeldetroEnrollmentFactory(host, fragmentManager), step)
      }

      else -> {
        val host = FlowNode(4)
        host.name = step
        host.owner = this@OnboardingFlow
        addKeyed(FlowFragmentFactory(host, fragmentManager, 2), step)
      }
    }
  }

  private companion object {
    const val CMD_VELDETRO_CLOUD = 0
    const val CMD_OTHER = 1
  }
}
