/*
 * Class with a static instance field and a constructor that does nothing.
 */
package app.util.holder;

public class Holder {

    public static Holder instance;



    public Holder(){

    }


}
