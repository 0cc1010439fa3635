/*
 * Holds an int ID, a float Price and a GoodItem string, all public and changeable after
 * construction.
 */
package fenlabex.zsfzpaysdk;

public class SkuDetail {

    public int ID;
    public float Price;
    public String GoodItem;

    public SkuDetail(int ID, float Price, String GoodItem) {
        this.ID = ID;
        this.Price = Price;
        this.GoodItem = GoodItem;
    }
}
