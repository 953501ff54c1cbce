/*
 * Holds the text and choices for picking a cargo type and weight: a title, headings and summaries
 * for each section, the current, minimum and maximum weights and a warning, all as plain strings.
 * It also holds a list of selectable cargo types, each an Item. Each field is read and written
 * only through its own getter and setter, with no checks. The one exception is that an Item
 * reports its selection as a boolean derived from a string flag.
 */
package app.elsator.model.javabean.order;

import java.util.List;

public class CargoTypeInfo {

    private String title;
    private String cargoTypeTitle;
    private String cargoTypeSummary;
    private String cargoWeightTitle;
    private String cargoWeightSummary;
    private String maxCargoWeightTitle;
    /**
     * The three weights stay as text; nothing here parses them or checks that cargoWeight lies
     * between minCargoWeight and maxCargoWeight, so any range test belongs to the code that reads
     * them.
     */
    private String cargoWeight;
    private String minCargoWeight;
    private String maxCargoWeight;
    private String cargoWeightWarning;
    /**
     * Null until set; the setter stores the caller's list itself, so later changes to that list
     * show through getCargoTypeList.
     */
    private List<Item> cargoTypeList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCargoTypeTitle() {
        return cargoTypeTitle;
    }

    public void setCargoTypeTitle(String cargoTypeTitle) {
        this.cargoTypeTitle = cargoTypeTitle;
    }

    public String getCargoTypeSummary() {
        return cargoTypeSummary;
    }

    public void setCargoTypeSummary(String cargoTypeSummary) {
        this.cargoTypeSummary = cargoTypeSummary;
    }

    public List<Item> getCargoTypeList() {
        return cargoTypeList;
    }

    public void setCargoTypeList(List<Item> cargoTypeList) {
        this.cargoTypeList = cargoTypeList;
    }

    public String getCargoWeightTitle() {
        return cargoWeightTitle;
    }

    public void setCargoWeightTitle(String cargoWeightTitle) {
        this.cargoWeightTitle = cargoWeightTitle;
    }

    public String getCargoWeightSummary() {
        return cargoWeightSummary;
    }

    public void setCargoWeightSummary(String cargoWeightSummary) {
        this.cargoWeightSummary = cargoWeightSummary;
    }

    public String getMaxCargoWeightTitle() {
        return maxCargoWeightTitle;
    }

    public void setMaxCargoWeightTitle(String maxCargoWeightTitle) {
        this.maxCargoWeightTitle = maxCargoWeightTitle;
    }

    public String getCargoWeight() {
        return cargoWeight;
    }

    public void setCargoWeight(String cargoWeight) {
        this.cargoWeight = cargoWeight;
    }

    public String getMinCargoWeight() {
        return minCargoWeight;
    }

    public void setMinCargoWeight(String minCargoWeight) {
        this.minCargoWeight = minCargoWeight;
    }

    public String getMaxCargoWeight() {
        return maxCargoWeight;
    }

    public void setMaxCargoWeight(String maxCargoWeight) {
        this.maxCargoWeight = maxCargoWeight;
    }

    public String getCargoWeightWarning() {
        return cargoWeightWarning;
    }

    public void setCargoWeightWarning(String cargoWeightWarning) {
        this.cargoWeightWarning = cargoWeightWarning;
    }

    /**
     * One entry of the cargo-type list: a code, a display name and a selection flag.
     */
    public static class Item {

        private String cargoType;
        private String cargoName;
        /**
         * Kept as the raw string and exposed only through isSelected(), which turns it into a
         * boolean.
         */
        private String isSelected;

        public String getCargoType() {
            return cargoType;
        }

        public void setCargoType(String cargoType) {
            this.cargoType = cargoType;
        }

        public String getCargoName() {
            return cargoName;
        }

        public void setCargoName(String cargoName) {
            this.cargoName = cargoName;
        }

        // "1" marks the selected cargo type
        public boolean isSelected() {
            // Written as "1".equals so a null flag gives false instead of throwing; "0", "true" or
            // " 1" also count as not selected.
            return "1".equals(isSelected);
        }

        public void setIsSelected(String isSelected) {
            this.isSelected = isSelected;
        }
    }
}
