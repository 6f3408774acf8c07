/*
 * Describes a navigation action to R.id.openSolutions that carries one MSMathSolverResult.
 * getArguments packs it into a Bundle under the key msSolveResult, and equals, hashCode and
 * toString depend on that result alone.
 */
package com.elvino.math;

import android.os.Bundle;
import android.os.Parcelable;

import com.elvino.math.data.model.utils.math.MSMathSolverResult;

import java.io.Serializable;

public final class OpenSolutionsArgs implements androidx.navigation.NavDirections {
    public final MSMathSolverResult solveResult;

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Parcelable is checked first, so a type that is both Parcelable and Serializable is
        // stored as a Parcelable; if it is neither, the Bundle comes back empty.
        if (Parcelable.class.isAssignableFrom(MSMathSolverResult.class)) {
            bundle.putParcelable("msSolveResult", this.solveResult);
        } else if (Serializable.class.isAssignableFrom(MSMathSolverResult.class)) {
            bundle.putSerializable("msSolveResult", (Serializable) (Object) this.solveResult);
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.openSolutions;
    }

    public OpenSolutionsArgs(MSMathSolverResult solveResult) {
        this.solveResult = solveResult;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof OpenSolutionsArgs)) return false;
        OpenSolutionsArgs other = (OpenSolutionsArgs) obj;
        return java.util.Objects.equals(this.solveResult, other.solveResult);
    }

    @Override
    public final int hashCode() {
        MSMathSolverResult result = this.solveResult;
        // A null result hashes to 0, which agrees with equals treating two null results as equal.
        return result == null ? 0 : result.hashCode();
    }

    @Override
    public final String toString() {
        return "OpenSolutions(msSolveResult=" + this.solveResult + ")";
    }
}
