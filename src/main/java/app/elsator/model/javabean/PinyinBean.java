/*
 * Holds a first-character label; the setter stores either the given value or "#", chosen by a
 * regex check on its upper-cased form.
 */
package app.elsator.model.javabean;

public class PinyinBean {
    private String firstCharacter;

    public String getFirstCharacter() {
        return firstCharacter;
    }

    public void setFirstCharacter(String firstCharacter) {
        this.firstCharacter = firstCharacter.toUpperCase().matches("") ? firstCharacter : "#";
    }
}
