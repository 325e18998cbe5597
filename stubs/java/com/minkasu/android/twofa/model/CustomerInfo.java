// Stand-in for the two-factor SDK's customer info (SDK not served).
package com.minkasu.android.twofa.model;

import java.io.Serializable;

public class CustomerInfo implements Serializable {
    public String firstName;
    public String lastName;
    public String email;
    public String phone;
    public String address;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }
}
