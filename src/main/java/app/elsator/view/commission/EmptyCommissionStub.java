/*
 * Declares an empty class with no fields or methods, so it holds no state and does nothing.
 */
package app.elsator.view.commission;

public class EmptyCommissionStub {
}
