/*
 * Shows the device's IP address in a toast when button3 is pressed. onCreate wires the button to
 * getIP, which reads the connectivity service to see if any Wi-Fi network is connected and then
 * asks GetIP.getIPAddress(true) for the address.
 */
package com.galrinix.milgrasp.SuperAdmin;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.GetIP;
import com.galrinix.milgrasp.R;

public class IPAddress extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ipaddress);

        // button3 comes from the ipaddress layout, so it must exist there or the listener call
        // below fails.
        Button b=(Button)findViewById(R.id.button3);

        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The address is looked up again on each tap, so the toast reflects the connection
                // at the moment of the click.
                String ip=getIP();
                Toast.makeText(getApplicationContext(), ip, Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Returns the address from GetIP.getIPAddress(true), whether or not a Wi-Fi network is
     * connected, so the toast text depends on the current connection.
     */
    private String getIP() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = connectivityManager.getAllNetworkInfo();
        boolean isWiFi = false;

        // The flag is set only when a network's type name equals "WIFI" ignoring case and that
        // network is connected; once true it stays true for the rest of the loop.
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    isWiFi = true;
        }

        if (isWiFi == true) {
            // On Wi-Fi the IP address of the device is shown
            String ip = GetIP.getIPAddress(true);
            return ip;
        } else {
            String ip = GetIP.getIPAddress(true);
            return ip;
        }
    }
}
