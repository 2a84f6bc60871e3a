// Stand-in for fule.com.mywheelview.bean.AddressDetailsEntity of the unpublished fule wheel module
// (not served here). Parsed from the app's assets/address.txt, whose "Result" object has this shape:
// {"Province":"广东省","City":"深圳市","Area":"南山区",
//  "ProvinceItems":{"Province":[{"Name":"广东省","City":[{"Name":"深圳市","Area":[{"Name":"南山区"}]}]}]}}
// Province/City/Area are the default choice; ProvinceItems.Province is the region tree.
package fule.com.mywheelview.bean;

import java.util.List;

public class AddressDetailsEntity {
    public ProvinceItemsEntity ProvinceItems;
    public String Province;
    public String City;
    public String Area;

    public static class ProvinceItemsEntity {
        public List<ProvinceEntity> Province;
    }

    public static class ProvinceEntity {
        public String Name;
        public List<CityEntity> City;
    }

    public static class CityEntity {
        public String Name;
        public List<AreaEntity> Area;
    }

    public static class AreaEntity {
        public String Name;
    }
}
