// Compile-time stand-in for the Zendesk Support SDK (zendesk.support.request.RequestConfiguration),
// which the registry does not serve: the subject, custom fields and tags of a new support request.
package zendesk.support.request;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import zendesk.configurations.Configuration;
import zendesk.support.CustomField;

public final class RequestConfiguration implements Configuration {
    private final String requestSubject;
    private final List<CustomField> customFields;
    private final List<String> tags;

    private RequestConfiguration(Builder builder) {
        this.requestSubject = builder.requestSubject;
        this.customFields = Collections.unmodifiableList(new ArrayList<>(builder.customFields));
        this.tags = Collections.unmodifiableList(new ArrayList<>(builder.tags));
    }

    public String getRequestSubject() {
        return requestSubject;
    }

    public List<CustomField> getCustomFields() {
        return customFields;
    }

    public List<String> getTags() {
        return tags;
    }

    public static final class Builder {
        private String requestSubject;
        private List<CustomField> customFields = Collections.emptyList();
        private List<String> tags = Collections.emptyList();

        public Builder withRequestSubject(String subject) {
            this.requestSubject = subject;
            return this;
        }

        public Builder withCustomFields(List<CustomField> fields) {
            this.customFields = fields;
            return this;
        }

        public Builder withTags(String... tags) {
            this.tags = Arrays.asList(tags);
            return this;
        }

        public Configuration config() {
            return new RequestConfiguration(this);
        }
    }
}
