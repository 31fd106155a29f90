package nozero.apps1.data.model.meditation;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Meditation groups (for example "Lelap") with their categories.
 */
public class MeditationAll {

    @SerializedName("data")
    private List<MeditationData> data;

    public List<MeditationData> getData() {
        return data;
    }

    /**
     * One group, such as "Lelap". id and name may be null.
     */
    public static class MeditationData {

        @SerializedName("id")
        private Integer id;

        @SerializedName("name")
        private String name;

        /**
         * Categories here carry the type the server sent. Marker entries are not part of this
         * list.
         */
        @SerializedName("meditationCategories")
        private List<CategoryMeditation> meditationCategories;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns the parsed list itself, not a copy, and may be null when the key is missing.
         */
        public List<CategoryMeditation> getMeditationCategories() {
            return meditationCategories;
        }
    }
}
