package com.elvino.math

import com.elvino.math.data.model.utils.math.MSMathSolverResult

/** The outcome of solving typed LaTeX on the input screen. */
sealed class SolverState

/** Solved: the solver's result, shown on the solution screen. */
data class SolverResultState(val result: MSMathSolverResult) : SolverState()

/** Solving failed. */
object SolverErrorState : SolverState()
