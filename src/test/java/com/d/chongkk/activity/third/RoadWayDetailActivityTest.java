/*
 * Builds a route bean that holds only an id and a starting point and passes it as the "data"
 * extra. The test checks the detail screen's name and length, the people near the start, the empty
 * note, and the unknown-route toast. The name and length come back from the server by id, and the
 * people list from users placed near the given point. signIn, otherUser, text and row come from
 * DiscoverTabSupport.
 */
package com.d.chongkk.activity.third;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.d.chongkk.R;
import com.d.chongkk.bean.RoadWayBean;
import com.d.chongkk.fragment.third.DiscoverTabSupport;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * Walking-route detail. Nothing in the app starts this screen (the route list that would hand it a route is not
 * in the sources), so it is started with the extra that list would give: the route's id and starting point.
 */
public class RoadWayDetailActivityTest extends DiscoverTabSupport {

    private static RoadWayDetailActivity open(String id, double lat, double lon) {
        // Only id, latitude and longitude are set, since the screen asks the server for everything
        // else.
        RoadWayBean.BodyBean route = new RoadWayBean.BodyBean();
        route.setId(id);
        route.setLatitude(lat);
        route.setLongitude(lon);
        return start(RoadWayDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RoadWayDetailActivity.class).putExtra("data", route));
    }

    @Test
    public void routeShowsItsDetailAndThePeopleWalkingNearIt() throws Exception {
        // The other user is placed 0.0003° of latitude and 0.0002° of longitude from route 1's
        // start, about 33 m by 19 m, so roughly 38 m away.
        otherUser("13800000181", "小明", 1, 31.2400, 121.5000, 1, "暹罗猫");
        signIn("13800000180");
        RoadWayDetailActivity route = open("1", 31.2397, 121.4998);
        View root = route.getWindow().getDecorView();
        RecyclerView people = route.findViewById(R.id.rv_list);
        // The route details and the people list arrive separately, so both are awaited together.
        waitFor(() -> text(root, R.id.tv_road_way_name).equals("滨江遛狗步道") && people.getAdapter().getItemCount() == 1);
        assertEquals("全长3.2公里", text(root, R.id.tv_length));
        assertEquals("小明", text(row(people, 0), R.id.tv_way_detail_name));
        // The pet cell shows the owner's nickname followed by 的宠物, not the breed passed to
        // otherUser.
        assertEquals("小明的宠物", text(row(people, 0), R.id.tv_pet_name));
        assertEquals(View.GONE, route.findViewById(R.id.no_road_way).getVisibility());
    }

    @Test
    public void routeWithNobodyNearShowsTheEmptyNoteAndAnUnknownRouteSaysSo() throws Exception {
        signIn("13800000182");
        // The empty note must become visible once this route's people list comes back empty.
        RoadWayDetailActivity quiet = open("2", 31.2162, 121.546);
        waitFor(() -> text(quiet.getWindow().getDecorView(), R.id.tv_road_way_name).equals("世纪公园环线")
                && quiet.findViewById(R.id.no_road_way).getVisibility() == View.VISIBLE);

        // An id the server does not know gives only the 路线不存在 toast; the screen is not checked
        // further.
        open("99", 31.2162, 121.546);
        waitFor(() -> "路线不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
