// Stand-in for fule.com.mywheelview.weight.wheel.ChooseAddressWheel of the unpublished fule wheel
// module (not served here): a bottom dialog with province / city / area wheels over the tree given to
// setProvince, preset by defaultValue. "确定" reports the three names to OnAddressChangeListener.
package fule.com.mywheelview.weight.wheel;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import fule.com.mydatapicker.PickerDialogs;
import fule.com.mywheelview.bean.AddressDetailsEntity;

public class ChooseAddressWheel {
    private final Dialog dialog;
    private final NumberPicker provincePicker;
    private final NumberPicker cityPicker;
    private final NumberPicker areaPicker;
    private List<AddressDetailsEntity.ProvinceEntity> provinces = new ArrayList<>();
    private OnAddressChangeListener listener;

    public ChooseAddressWheel(Activity context) {
        dialog = new Dialog(context);
        provincePicker = new NumberPicker(context);
        cityPicker = new NumberPicker(context);
        areaPicker = new NumberPicker(context);
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities(0);
                fillAreas(0);
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillAreas(0);
            }
        });
        PickerDialogs.setUp(dialog, "取消", new Runnable() {
            @Override
            public void run() {
                AddressDetailsEntity.ProvinceEntity province = province();
                AddressDetailsEntity.CityEntity city = city();
                AddressDetailsEntity.AreaEntity area = area();
                if (listener != null && province != null) {
                    listener.onAddressChange(province.Name,
                            city == null ? "" : city.Name,
                            area == null ? "" : area.Name);
                }
            }
        }, provincePicker, cityPicker, areaPicker);
        setProvince(provinces);
    }

    public void setOnAddressChangeListener(OnAddressChangeListener listener) {
        this.listener = listener;
    }

    public void setProvince(List<AddressDetailsEntity.ProvinceEntity> provinces) {
        this.provinces = provinces == null ? new ArrayList<AddressDetailsEntity.ProvinceEntity>() : provinces;
        String[] names = new String[this.provinces.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = this.provinces.get(i).Name;
        }
        PickerDialogs.setLabels(provincePicker, names, 0);
        fillCities(0);
        fillAreas(0);
    }

    /** Presets the wheels to these names (a name not found leaves that wheel at its first entry). */
    public void defaultValue(String province, String city, String area) {
        int p = indexOf(provinceNames(), province);
        provincePicker.setValue(Math.max(0, p));
        List<String> cities = new ArrayList<>();
        AddressDetailsEntity.ProvinceEntity pe = province();
        if (pe != null && pe.City != null) {
            for (AddressDetailsEntity.CityEntity c : pe.City) {
                cities.add(c.Name);
            }
        }
        fillCities(Math.max(0, indexOf(cities, city)));
        List<String> areas = new ArrayList<>();
        AddressDetailsEntity.CityEntity ce = city();
        if (ce != null && ce.Area != null) {
            for (AddressDetailsEntity.AreaEntity a : ce.Area) {
                areas.add(a.Name);
            }
        }
        fillAreas(Math.max(0, indexOf(areas, area)));
    }

    public void show(View anchor) {
        dialog.show();
    }

    private List<String> provinceNames() {
        List<String> names = new ArrayList<>();
        for (AddressDetailsEntity.ProvinceEntity p : provinces) {
            names.add(p.Name);
        }
        return names;
    }

    private static int indexOf(List<String> names, String name) {
        return name == null ? -1 : names.indexOf(name);
    }

    private void fillCities(int selection) {
        AddressDetailsEntity.ProvinceEntity province = province();
        List<AddressDetailsEntity.CityEntity> cities = province == null || province.City == null
                ? new ArrayList<AddressDetailsEntity.CityEntity>() : province.City;
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).Name;
        }
        PickerDialogs.setLabels(cityPicker, names, selection);
    }

    private void fillAreas(int selection) {
        AddressDetailsEntity.CityEntity city = city();
        List<AddressDetailsEntity.AreaEntity> areas = city == null || city.Area == null
                ? new ArrayList<AddressDetailsEntity.AreaEntity>() : city.Area;
        String[] names = new String[areas.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = areas.get(i).Name;
        }
        PickerDialogs.setLabels(areaPicker, names, selection);
    }

    private AddressDetailsEntity.ProvinceEntity province() {
        int i = provincePicker.getValue();
        return i < provinces.size() ? provinces.get(i) : null;
    }

    private AddressDetailsEntity.CityEntity city() {
        AddressDetailsEntity.ProvinceEntity province = province();
        int i = cityPicker.getValue();
        return province == null || province.City == null || i >= province.City.size() ? null : province.City.get(i);
    }

    private AddressDetailsEntity.AreaEntity area() {
        AddressDetailsEntity.CityEntity city = city();
        int i = areaPicker.getValue();
        return city == null || city.Area == null || i >= city.Area.size() ? null : city.Area.get(i);
    }
}
