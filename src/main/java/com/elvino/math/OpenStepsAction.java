/*
 * Navigation action for the openSteps destination that carries one step template under the
 * msStepsTemplate key. Equality and hashing use only that template.
 */
package com.elvino.math;

import android.os.Bundle;
import android.os.Parcelable;

import com.elvino.math.data.model.utils.math.MSTemplateStep;

import java.io.Serializable;

public final class OpenStepsAction implements androidx.navigation.NavDirections {
    public final MSTemplateStep template;

    public OpenStepsAction(MSTemplateStep template) {
        this.template = template;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Tests the class, not the value, so a null template is still put under the key.
        if (Parcelable.class.isAssignableFrom(MSTemplateStep.class)) {
            bundle.putParcelable("msStepsTemplate", template);
        } else if (Serializable.class.isAssignableFrom(MSTemplateStep.class)) {
            bundle.putSerializable("msStepsTemplate", (Serializable) (Object) template);
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.openSteps;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OpenStepsAction)) {
            return false;
        }
        OpenStepsAction other = (OpenStepsAction) o;
        if (!java.util.Objects.equals(template, other.template)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        MSTemplateStep msTemplateStep = template;
        // A null template hashes to 0.
        return msTemplateStep == null ? 0 : msTemplateStep.hashCode();
    }

    @Override
    public final String toString() {
        return "OpenSteps(msStepsTemplate=" + template + ")";
    }
}
