package com.elvino.math

import java.util.concurrent.Executor

/** A rule run with a loaded model: its category and id, where it runs, and what it does with the model. */
class ModelRule(
    @JvmField val category: String,
    @JvmField val ruleId: String,
    @JvmField val scheduler: Executor,
    @JvmField val onModelLoaded: (RuleModel) -> Unit
)
