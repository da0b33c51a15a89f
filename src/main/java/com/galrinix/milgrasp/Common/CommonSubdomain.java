package com.galrinix.milgrasp.Common;

import android.content.Context;

import com.galrinix.milgrasp.sessionsqlite.SubdomainURL;

public class CommonSubdomain {
    public static String getSubdomain(final Context context){
        String subdomain_url="";
            SubdomainURL subdomainURL = new SubdomainURL(context);
            subdomain_url = subdomainURL.getSubdomainURL();
        return subdomain_url;
    }
    public static String getSubdomainWithoutHttp(final Context context){
        String subdomain_url="";
        SubdomainURL subdomainURL = new SubdomainURL(context);
        subdomain_url = subdomainURL.getSubdomainURL();
        // strips the scheme ("...//") and the trailing character
        subdomain_url=subdomain_url.substring(subdomain_url.indexOf("/")+2,subdomain_url.length()-1);
        return subdomain_url;
    }

    public static String getOnlyFirstNameOfSubdomain(final Context context){
        String subdomain_url="";
        SubdomainURL subdomainURL = new SubdomainURL(context);
        subdomain_url = subdomainURL.getSubdomainURL();
        subdomain_url=CommonValidation.getNonNullStringCustom(subdomain_url,"");
        // An empty value skips all trimming and returns "". Otherwise the text up to the first dot
        // is kept, so "school.example" gives "school"; a host with no dot makes substring throw.
        if(!subdomain_url.isEmpty()){
            subdomain_url=subdomain_url.substring(subdomain_url.indexOf("/")+2,subdomain_url.length()-1);
            subdomain_url=subdomain_url.substring(0,subdomain_url.indexOf("."));
        }
        return subdomain_url;
    }
}
