// Compile-time stand-in for the Zendesk Support SDK (zendesk.support.requestlist.RequestListActivity),
// which the registry does not serve. show() starts this activity with the new request's subject,
// tags and custom fields as extras, as the SDK starts its request list; the stand-in activity shows
// nothing and sends nothing anywhere.
package zendesk.support.requestlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import zendesk.configurations.Configuration;
import zendesk.support.CustomField;
import zendesk.support.request.RequestConfiguration;

public class RequestListActivity extends Activity {
    public static final String EXTRA_SUBJECT = "zendesk.request.subject";
    public static final String EXTRA_TAGS = "zendesk.request.tags";
    public static final String EXTRA_CUSTOM_FIELD_IDS = "zendesk.request.custom_field_ids";

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public void show(Context context, Configuration... configurations) {
            Intent intent = new Intent(context, RequestListActivity.class);
            for (Configuration configuration : configurations) {
                if (configuration instanceof RequestConfiguration) {
                    RequestConfiguration request = (RequestConfiguration) configuration;
                    intent.putExtra(EXTRA_SUBJECT, request.getRequestSubject());
                    intent.putStringArrayListExtra(EXTRA_TAGS, new ArrayList<>(request.getTags()));
                    long[] ids = new long[request.getCustomFields().size()];
                    for (int i = 0; i < ids.length; i++) {
                        CustomField field = request.getCustomFields().get(i);
                        ids[i] = field.getId() == null ? 0 : field.getId();
                    }
                    intent.putExtra(EXTRA_CUSTOM_FIELD_IDS, ids);
                }
            }
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
