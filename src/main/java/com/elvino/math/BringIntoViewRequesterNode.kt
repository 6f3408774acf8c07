/*
 * Modifier node that keeps itself registered in its requester's jobs while attached: attaching
 * unregisters it and then registers it again, and detaching unregisters it.
 */
package com.elvino.math

class BringIntoViewRequesterNode(
    var requester: TaskListRunner
) : ModifierNodeBase() {

    // Re-registers this node with the current requester
    override fun onAttach() {
        requester.let {
            if (it is TaskListRunner) {
                it.jobs.unregister(this)
            }
            if (it is TaskListRunner) {
                it.jobs.register(this)
            }
            requester = it
        }
    }

    override fun onDetach() {
        requester.let {
            if (it is TaskListRunner) {
                it.jobs.unregister(this)
            }
        }
    }
}
