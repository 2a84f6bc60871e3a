// Stand-in for fule.com.mywheelview.weight.wheel.OnAddressChangeListener of the unpublished fule
// wheel module (not served here): told the province, city and area chosen in ChooseAddressWheel.
package fule.com.mywheelview.weight.wheel;

public interface OnAddressChangeListener {
    void onAddressChange(String province, String city, String area);
}
