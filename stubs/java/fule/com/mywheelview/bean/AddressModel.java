// Stand-in for fule.com.mywheelview.bean.AddressModel of the unpublished fule wheel module (not
// served here): the top object of assets/address.txt, {"Result": <AddressDetailsEntity>}.
package fule.com.mywheelview.bean;

public class AddressModel {
    public AddressDetailsEntity Result;
}
